package com.mirovan.android.exceptions;

import com.mirovan.android.library.datamodel.controllers.TranslationsController;
import com.mirovan.utils.NullUtils;

import java.io.FileNotFoundException;

/**
 * Classe exception file not found customisée.
 * Elle permet de disposer d'un message d'erreur avec une traduction donnée.
 */
public class AndamanFileNotFoundException extends FileException {
    /**
     * Kept apart from the detail message so getMessage and getToastMessage can append it.
     */
    private String fileName;

    /**
     * Create a new exception file not found.
     *
     * @param fileName le nom de fichier trouvé.
     */
    public AndamanFileNotFoundException(String fileName) {
        // The file name doubles as the detail message, so getMessage gives "a.txt for file a.txt"
        // for fileName "a.txt".
        super(fileName);
        this.fileName = fileName;
    }

    /**
     * Create a new exception file not found.
     *
     * @param fileName le nom du fichier trouvé.
     * @param error    l'erreur attenu.
     */
    public AndamanFileNotFoundException(String fileName, String error, FileNotFoundException e) {
        super(error, e);
        this.fileName = fileName;
    }

    /**
     * Create a new exception file not found.
     *
     * @param fileName le nom du fichier trouvé.
     * @param e        la base exception.
     */
    public AndamanFileNotFoundException(String fileName, FileNotFoundException e) {
        // The detail message comes from the cause, as Throwable(Throwable) does.
        super(e);
        this.fileName = fileName;
    }

    /**
     * Create a new exception file not found.
     *
     * @param fileName le nom du fichier trouvé.
     * @param error    l'erreur
     */
    public AndamanFileNotFoundException(String fileName, String error) {
        super(error);
        this.fileName = fileName;
    }

    /**
     * @return Returns the detail message string of this {@code Throwable}.
     */
    @Override
    public String getMessage() {
        // Always appends the name: message "Denied" with fileName "a.txt" gives "Denied for file
        // a.txt", and a null name gives "Denied for file null".
        return super.getMessage() + " for file " + fileName;
    }

    /**
     * Getter de message d'erreur à montrer en pop-up.
     *
     * @param translationsController le contrôleur de traduction.
     * @return the toast message.
     */
    public String getToastMessage(TranslationsController translationsController) {
        // An empty name yields the bare translation; otherwise it is prefixed, for example "a.txt:
        // " followed by the "file.not.found" translation.
        if (NullUtils.isStringEmpty(fileName))
            return translationsController.getTranslation("file.not.found");
        else
            return String.format("%s: %s", fileName, translationsController.getTranslation("file.not.found"));
    }
}
