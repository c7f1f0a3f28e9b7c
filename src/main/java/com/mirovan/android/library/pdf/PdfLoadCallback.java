/*
 * Receives a PDF fetch result: the local file on success, otherwise the failing URL and its cause.
 */
package com.mirovan.android.library.pdf;

import java.io.File;

public interface PdfLoadCallback {

  void onSuccess(File file);

  void onFailure(String url, Exception e);

}
