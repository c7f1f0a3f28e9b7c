package com.mirovan.android.util;

import android.content.res.AssetManager;

import androidx.annotation.NonNull;

import com.mirovan.android.library.core.log.Logger;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Utility class used to handle reading assets
 */
public class AssetsUtils {

    //region Constructors

    private AssetsUtils() {}

    //endregion

    //region Global methods

    /**
     * Returns a list of the names of all assets in the passed asset folder
     * @param assetManager the {@link AssetManager} to use
     * @param folder name of the folder to read
     * @param logger the {@link Logger} to use
     * @param throwIfDoesntExist whether or not an error should be logged if the folder does not exist
     * @return null if asset folder had no assets inside or if there was a problem reading the folder, else a list of the files' names
     */
    public static List<String> getAssetFilenamesAtPath(@NonNull AssetManager assetManager, @NonNull String folder, @NonNull Logger logger, boolean throwIfDoesntExist) {
        String[] files;
        try {
            files = assetManager.list(folder);
        } catch(FileNotFoundException e) {
            // The flag only decides whether a missing folder is logged. This method never throws,
            // and a missing folder returns null either way.
            if(throwIfDoesntExist)
                logger.logError("Could not read file names of inexistant asset folder " + folder, e, AssetsUtils.class);
            return null;
        } catch(IOException e) {
            logger.logError("Could not read file names of asset folder " + folder, e, AssetsUtils.class);
            return null;
        }

        // An empty folder returns null, not an empty list, so callers must null-check both cases.
        // The copy into an ArrayList makes the result resizable, which the fixed-size
        // Arrays.asList view is not.
        return files.length > 0 ? new ArrayList<>(Arrays.asList(files)) : null ;
    }

    //endregion
}
