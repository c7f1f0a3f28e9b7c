package com.mirovan.utils;

import com.mirovan.utils.logging.ErrorLogger;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.URL;
import java.net.URLDecoder;
import java.text.DateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.regex.Pattern;

import javax.xml.bind.DatatypeConverter;

import org.apache.commons.codec.binary.Base64;
import org.apache.commons.io.IOUtils;

public class ConverterUtils {

    /**
     * Matches strings ending in two digits, an optional colon and two digits, preceded by
     * whitespace, "+" or "-". Examples are " 0200", "+0200" and "-02:00".
     */
    private static final Pattern datePattern = Pattern.compile(".*[\\s+-]\\d{2}:?\\d{2}");

    private ConverterUtils(){
        throw new IllegalAccessError("Utility class");
    }

    /**
     * Reads until read reports no more bytes, and holds the whole body in memory. Both streams are
     * closed by try-with-resources.
     */
    public static byte[] readBytesFromURL(String urlToRead) throws IOException {
        URL url = new URL(urlToRead);
        try (ByteArrayOutputStream baos = new ByteArrayOutputStream();
             InputStream is = url.openStream()) {
            byte[] byteChunk = new byte[4096]; // Or whatever size you want to read in at a time.
            int n;

            while ((n = is.read(byteChunk)) > 0) {
                baos.write(byteChunk, 0, n);
            }
            return baos.toByteArray();
        }
    }

    /**
     * Permet de décodder une chaine de caractère de bytes encodée en base 64
     * @param bytes la chaine de bytes encodées en b64
     * @return un tableau de bytes décodé
     */
    public static byte[] decodeBase64String(byte[] bytes) {
        return Base64.decodeBase64(bytes);
    }


    public static String encodeBase64String(byte[] originalBytes) {
        // The false flag disables chunking, so the output has no line breaks. The bytes become a
        // String in the platform charset, and Base64 output is ASCII only.
        return new String(Base64.encodeBase64(originalBytes, false));
    }


    /**
     * Permet de récupérer le contenu d'une URL sous forme de tableau de bytes
     *
     * @param url l'url dont on souhaite récupérer le contenu
     * @return un tableau de bytes correspondant au contenu
     * @throws IOException si une exception survient lors de la lecture du flux
     */
    public static byte[] getURLContent(URL url) throws IOException {
        try (InputStream is = url.openConnection().getInputStream()) {
            return getInputStreamContent(is);
        }
    }

    public static byte[] getInputStreamContent(InputStream is) throws IOException {
        return IOUtils.toByteArray(is);
    }

    /**
     * Permet de convertir une date formatée dans une chaine de caractère selon un format ISO en quelque chose d'exploitable sous forme d'objet Date
     * @param date la chaine de caractère constituant une date
     * @return un objet Date contenant la date extraite de la chaine de caractère
     */
    public static Date getDateFromString(String date){
        if(StringUtils.hasText(date)){

            StringBuilder sb = new StringBuilder(date);

            if(datePattern.matcher(date).matches()){

                Integer stringLength = date.length();

                // A compact offset gets a colon, so "+0200" becomes "+02:00", the hh:mm form that
                // xsd:dateTime parsing expects.
                if(!":".equals(date.substring(stringLength - 3, stringLength - 2))){
                    sb.insert(stringLength - 2, ":");
                    stringLength = stringLength + 1;
                }


                // After any insert, the character six from the end is the offset sign. A space
                // there becomes "+", so "10:00:00 02:00" becomes "10:00:00+02:00".
                if(" ".equals(sb.toString().substring(stringLength - 6, stringLength - 5))){
                    sb.replace(stringLength - 6, stringLength - 5, "+");
                }

            }

            // Throws IllegalArgumentException if the text is not a valid xsd:dateTime. Text for
            // which hasText is false returns null instead.
            Calendar calendar = DatatypeConverter.parseDateTime(sb.toString());
            return calendar.getTime();
        }
        return null;
    }


    public static String doubleUrlDecode(String toBeDecoded, ErrorLogger logger){
        return urlDecode(toBeDecoded, 2, logger);
    }


    /**
     * Decodes nbOfRecursion times. With 2, "%2520" becomes "%20" and then " ". Zero or negative
     * returns the input unchanged, and each pass also turns "+" into a space.
     */
    public static String urlDecode(String toBeDecoded, int nbOfRecursion, ErrorLogger logger){

        String firstDecode;
        try {
            firstDecode = URLDecoder.decode(toBeDecoded, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            logger.logError(e.getMessage(), e, ConverterUtils.class);
            return toBeDecoded;
        }


        if(nbOfRecursion == 1){
            return firstDecode;
        }else if(nbOfRecursion > 1){
            return urlDecode(firstDecode, nbOfRecursion - 1, logger);
        }else{
            return toBeDecoded;
        }
    }

    /**
     * For example, 1536 with si false gives exp 1 and "1.5 KiB", and with si true "1.5 kB". Values
     * below the unit print as raw bytes, such as "999 B". Formatting uses the default locale's
     * decimal separator.
     */
    public static String humanReadableByteCount(long bytes, boolean si) {
        int unit = si ? 1000 : 1024;
        if (bytes < unit) return bytes + " B";
        // exp picks the prefix, from 1 for k/Ki up to 6 for E/Ei, which is the largest a long
        // reaches.
        int exp = (int) (Math.log(bytes) / Math.log(unit));
        String pre = (si ? "kMGTPE" : "KMGTPE").charAt(exp-1) + (si ? "" : "i");
        return String.format("%.1f %sB", bytes / Math.pow(unit, exp), pre);
    }

    public static Date addDaysToDate(Date currentDate, int nbDaysToAddOrSubstract) {

        if(currentDate == null){
            return null;
        }

        // Adds calendar days in the default time zone. Across a daylight-saving change the
        // wall-clock time is kept rather than adding exactly 24 hours per day, and negative counts
        // subtract.
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(currentDate);
        calendar.add(Calendar.DATE, nbDaysToAddOrSubstract);

        return calendar.getTime();
    }


    public static String fullFormatDate(Date date) {
        return formatDate(date, DateFormat.FULL);
    }

    public static String longFormatDate(Date date) {
        return formatDate(date, DateFormat.LONG);
    }

    public static String longFormatDate(Date date, Locale locale) {
        return formatDate(date, DateFormat.LONG, locale);
    }

    public static String normalFormatDate(Date date) {
        return formatDate(date, DateFormat.MEDIUM);
    }

    public static String shortFormatDate(Date date) {
        return formatDate(date, DateFormat.SHORT);
    }

    /**
     * Formats only the date, not the time, using the default locale. A null date gives an empty
     * string.
     */
    public static String formatDate(Date date, int style) {
        return (date == null) ? "" : DateFormat.getDateInstance(style).format(date);
    }

    public static String formatDate(Date date, int style, Locale locale) {
        return (date == null) ? "" : DateFormat.getDateInstance(style, locale).format(date);
    }
}
