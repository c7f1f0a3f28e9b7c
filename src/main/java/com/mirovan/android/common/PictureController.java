/*
 * Stores a new patient picture for an AmiContainer and displays it. setPatientPicture encodes the
 * bitmap as PNG and saves the Base64 text as a new AmiBase under "ami.picture". It then writes the
 * bitmap into the container's cache entry inside a Realm transaction, sets the ImageView and asks
 * the fragment to refresh with the new AmiBase. Each step runs only when the earlier ones finished
 * without a caught exception, and a null, recycled or unencodable bitmap stops it with a debug
 * log.
 */
package com.mirovan.android.common;

import android.graphics.Bitmap;
import android.util.Base64;
import android.widget.ImageView;

import com.mirovan.android.common.ui.AndamanFragment;
import com.mirovan.android.datamodel.controllers.AmiBaseController;
import com.mirovan.android.library.datamodel.controllers.AmiContainerCacheController;
import com.mirovan.android.library.datamodel.exceptions.AndamanSQLException;
import com.mirovan.android.library.datamodel.exceptions.InconsistentDataException;
import com.mirovan.android.library.datamodel.interfaces.AmiBase;
import com.mirovan.android.library.datamodel.interfaces.AmiContainer;
import com.mirovan.android.library.datamodel.util.RealmUtils;
import com.mirovan.android.util.ImageUtils;

import io.realm.Realm;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class PictureController {
    private final AmiBaseController amiBaseController;
    private final AmiContainerCacheController amiContainerCacheController;

    private final Logger logger;

    @Inject
    public PictureController(AmiBaseController amiBaseController, AmiContainerCacheController amiContainerCacheController, Logger logger) {
        this.amiBaseController = amiBaseController;
        this.amiContainerCacheController = amiContainerCacheController;
        this.logger = logger;
    }

    public void setPatientPicture(final Bitmap bitmap, final ImageView imageView,
                                  final AmiContainer amiContainer,
                                  final AndamanFragment fragmentToRefresh) {
        // A recycled bitmap has released its pixels and cannot be compressed, so it is rejected
        // along with null before any Realm is opened.
        if (bitmap != null && !bitmap.isRecycled()) {
            // We have a valid bitmap

            try (Realm realm = Realm.getDefaultInstance()) {
                // The default Realm opened by the try header is closed when the block ends,
                // whether or not an exception leaves it. Only the cache transaction uses it.
                logger.logDebug(String.format("Setting patient picture for AmiContainer [%s] using bitmap [%s]", amiContainer, bitmap), getClass());
                // A null array means the PNG conversion failed, and nothing is stored in that
                // case.
                byte[] bytes = ImageUtils.getPngByteArrayFromBitmap(bitmap, logger);

                if (bytes != null) {
                    // Create an amiBase holding the Base64-encoded png bytes
                    String encodedPicture = Base64.encodeToString(bytes, Base64.NO_WRAP);
                    // NO_WRAP keeps the Base64 text on one line. The AmiBase is created before the
                    // cache transaction, so a caught exception there leaves it stored while the
                    // view and fragment stay untouched.
                    AmiBase amiBase = amiBaseController.createAmiBase(amiContainer, "ami.picture", encodedPicture, null, false);

                    // Update the cached picture of the container
                    RealmUtils.executeTransaction(realm, realm1 ->
                            amiContainerCacheController.updateAmiContainerCacheWithPicture(
                                    amiContainerCacheController.getByAmiContainer(realm1, amiContainer), bitmap));

                    // Set the new bitmap to the ImageView
                    logger.logDebug(String.format("Setting patient picture in ImageView using bitmap [%s]", bitmap), getClass());
                    // Reached only after both stores completed without throwing, and a null view
                    // or fragment is simply skipped.
                    if (imageView != null) {
                        imageView.setImageBitmap(bitmap);
                    }

                    // If the fragment isn't null, refresh it
                    if (fragmentToRefresh != null) {
                        fragmentToRefresh.refreshFragment(amiBase);
                    }
                } else {
                    logger.logDebug(String.format("Bytes array for bitmap [%s] is null. Aborting", bitmap), getClass());
                }
            } catch (InconsistentDataException | AndamanSQLException e) {
                logger.logError(e, getClass());
            }
        } else {
            logger.logDebug(String.format("Bitmap [%s] is null or recycled", bitmap), getClass());
        }
    }
}
