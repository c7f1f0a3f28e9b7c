/*
 * Writes and reads files of Java-serialized objects under the app's internal files directory, with
 * encryption optional and the streams coming from FilesUtils. Each file holds an int count
 * followed by that many objects. A Serializer supplies the objects to write. A
 * DeserializedDataAccepter receives them by index and checks the whole set in close().
 * DefaultSerializer plays both roles for one payload, optionally preceded by an int version that
 * must match when read back.
 */
package com.mirovan.android.common;

import com.mirovan.android.MainApplication;
import com.mirovan.android.library.core.exceptions.InvalidSerializedObjectException;
import com.mirovan.android.util.FilesUtils;
import com.mirovan.utils.NullUtils;
import com.mirovan.utils.exception.IllegalFlowException;

import java.io.EOFException;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.io.StreamCorruptedException;
import java.util.Iterator;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class SerializationController {
    private final com.mirovan.android.library.core.log.Logger logger;
    public static final String CACHE_EXTENSION=".a7";
    public static final String DIRECTORY_MAPPING = "mappings";
    public static final String DIRECTORY_TAMI = "tamis";
    public static final String DIRECTORY_TAMI_SUB_INDIVIDUAL = "families";
    public static final String DIRECTORY_SURVEYS = "surveys";
    public static final String DIRECTORY_GUI = "guis";
    public static final String DIRECTORY_CODEABLE_CONCEPT = "cc";

    @Inject
    public SerializationController(com.mirovan.android.library.core.log.Logger logger) {
        this.logger = logger;
    }

    /**
     * getFileStreamPath("") resolves to the files directory itself. A null or empty name returns
     * that directory, and any other name a child of it, which is not created here.
     */
    public File getSerializationDirectory(String directory){
        File parentDirectory=MainApplication.getInstance().getApplicationContext().getFileStreamPath("");
        if(parentDirectory==null){
            return null;
        }
        return NullUtils.isStringEmpty(directory)?parentDirectory:new File(parentDirectory,directory);
    }


    public File getSerializationFile(String parentFolder, String fileName){
        // If the directory lookup returns null, java.io.File ignores the null parent and the
        // result is just fileName as a relative path.
        return new File(getSerializationDirectory(parentFolder),fileName);
    }

    public void serializeObjects(File filename, boolean useEncryptionForInstances,Serializer serializer)  throws IOException{
        if(!serializer.hasNext()){
            throw new IOException("Nothing to serialize");
        }
        FilesUtils.deleteFile(filename.getAbsolutePath(),logger);
        logger.logDebug(String.format("Serializing file \"%s\"",filename),getClass());
        File serializationDirectory=filename.getParentFile();
        // The parent is created only when it differs from the target, is known, and is missing. A
        // failed mkdirs aborts before the file is created.
        if(!filename.equals(serializationDirectory) && serializationDirectory!=null && !serializationDirectory.exists() && !serializationDirectory.mkdirs()){
            throw new IOException("Could not create the directory "+serializationDirectory);
        }
        if(!filename.exists() && !filename.createNewFile()){
            throw new IOException(String.format("Could not create file %s",filename));
        }
        int sizeToSerialize=serializer.size();
        int counter=0;
        try(ObjectOutput oo= FilesUtils.getObjectOutputStream(filename,useEncryptionForInstances)){
            // The header is the size the serializer reports, written before any object;
            // deserializeData compares it with the accepter's size.
            oo.writeInt(sizeToSerialize);
            while (serializer.hasNext()){
                oo.writeObject(serializer.next());
                ++counter;
            }
        } catch (IndexOutOfBoundsException e) {
            logger.logError(new IllegalFlowException("Mismatch in size while serializing the object "+serializer+". Count of "+counter+" while expected "+sizeToSerialize,e),getClass());
        }
        if(counter!=sizeToSerialize){
            logger.logError(new IllegalFlowException("Mismatch in size while serializing the object "+serializer+". Count of "+counter+" while expected "+sizeToSerialize),getClass());
        }
    }

    public void deserializeData(File filename, boolean useEncryptionForInstances, DeserializedDataAccepter deserializedDataAccepter)
            throws FileNotFoundException,InvalidSerializedObjectException,IOException{
        if(!filename.exists()){
            throw new FileNotFoundException("Cannot deserialize a file which does not exist: "+filename);
        }
        // The accepter, not the file, decides how many objects to read, and the header must equal
        // it exactly. For example, a versioned DefaultSerializer expects 2, so a file whose header
        // is 1 is rejected.
        int serializedSize=deserializedDataAccepter.size();
        if(serializedSize<=0){
            throw new IOException("Nothing to deserialize");
        }
        try (ObjectInput oi=FilesUtils.getObjectInputStream(filename,useEncryptionForInstances)){
            int sizeSaved=oi.readInt();
            if(sizeSaved!=serializedSize){
                throw new InvalidSerializedObjectException("Incorrect size when comparing meta data");
            }
            for(int i=0;i<serializedSize;++i){
                deserializedDataAccepter.acceptData(i,oi.readObject());
            }
            // close() is reached only after every index was delivered without an exception, so the
            // accepter can validate the set as a whole.
            deserializedDataAccepter.close();
        } catch (StreamCorruptedException e) {
            throw new InvalidSerializedObjectException("The file serialized has an invalid stream.",e);
        } catch (IndexOutOfBoundsException e) {
            throw new InvalidSerializedObjectException("The file serialized has an invalid count.",e);
        } catch (ClassNotFoundException e) {
            throw new InvalidSerializedObjectException("The file serialized are from a class not found.",e);
        } catch (ClassCastException e){
            throw new InvalidSerializedObjectException("The deserialization of the file "+filename+" produced an incorrect class.",e);
        } catch (EOFException e){
            throw new InvalidSerializedObjectException("Reached the end of the file prematurely",e);
        }
    }

    /**
     * With a version, index 0 holds the version int and index 1 the data. With
     * NO_VERSION_EXPECTED, index 0 alone holds the data. Writing and reading keep separate
     * indices, so one instance can do both.
     */
    public static class DefaultSerializer<T extends java.io.Serializable> implements Serializer,DeserializedDataAccepter{
        private int deserializationIndex = 0;
        private int serializationIndex = 0;
        private final int expectedVersion;
        private T data;
        public static final int NO_VERSION_EXPECTED = -1;

        public DefaultSerializer(int expectedVersion, T data) {
            this.expectedVersion = expectedVersion;
            this.data = data;
        }

        public DefaultSerializer(int deserializationIndex, int serializationIndex, int expectedVersion, T data) {
            this.deserializationIndex = deserializationIndex;
            this.serializationIndex = serializationIndex;
            this.expectedVersion = expectedVersion;
            this.data = data;
        }

        public T getData() {
            return data;
        }

        @Override
        public void acceptData(int index, Object data) throws ClassCastException, IndexOutOfBoundsException, InvalidSerializedObjectException {
            this.deserializationIndex = index;

            // Trace for expectedVersion 5: index 0 is checked as the version and index 1 stored as
            // data. With NO_VERSION_EXPECTED, index 0 or 1 is stored as data. Any other index
            // throws.
            if(index != 1 && !(index==0 && expectedVersion ==NO_VERSION_EXPECTED)) {
                if (index == 0) {
                    // Casting Object to int unboxes an Integer. A non-Integer at index 0 throws
                    // ClassCastException, and null throws NullPointerException.
                    int serializedVersion = (int) data;
                    if (expectedVersion != serializedVersion) {
                        throw new InvalidSerializedObjectException("Invalid version: expected version " + this.expectedVersion
                                + " but got " + serializedVersion);
                    }
                } else
                    throw new IndexOutOfBoundsException("Invalid index");
            } else {
                // This cast is unchecked, so a wrong payload type surfaces only where getData() is
                // used as T.
                this.data = (T) data;

            }
        }

        @Override
        public int size() {
            return expectedVersion==NO_VERSION_EXPECTED?1:2;
        }

        @Override
        public void close() throws InvalidSerializedObjectException {
            // Passes only when the last delivered index was the final one: 1 when versioned, 0
            // otherwise.
            if(deserializationIndex !=size()-1){
                throw new InvalidSerializedObjectException("Stopped deserializing at index "+deserializationIndex);
            }
        }

        @Override
        public boolean hasNext() {
            return serializationIndex <size() ;
        }

        @Override
        public java.io.Serializable next() {
            // The index is pre-incremented, so it counts values already returned. With version 5,
            // the first call reaches 1 and returns 5, and the second reaches 2 and returns data. A
            // third call throws IndexOutOfBoundsException, which serializeObjects logs. Without a
            // version, the first call returns data.
            if(++serializationIndex != 2 && !(serializationIndex ==1 && expectedVersion ==NO_VERSION_EXPECTED)) {
                if (serializationIndex == 1) {
                    return expectedVersion;
                } else
                    throw new IndexOutOfBoundsException();
            } else {
                return data;
            }
        }
    }

    /**
     * Gets each deserialized object in index order from 0 to size()-1, then one close() call.
     */
    public interface DeserializedDataAccepter{
        void acceptData(int index,Object data) throws IOException, ClassCastException,InvalidSerializedObjectException, IndexOutOfBoundsException;
        int size();
        void close() throws InvalidSerializedObjectException;
    }

    /**
     * size() must equal the number of values next() yields, because it is written as the file
     * header before iterating.
     */
    public interface Serializer extends Iterator<java.io.Serializable> {
        int size();
    }
}
