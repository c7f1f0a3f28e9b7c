/*
 * Checked exception wrapping an OkHttp response that was neither 2xx nor a redirect, so callers
 * can read its status.
 */
package com.mirovan.android.library.pdf;

import lombok.Getter;
import okhttp3.Response;

@Getter
public class UnsuccessfulResponse extends Exception {

  private final Response response;

  public UnsuccessfulResponse(Response response) {
    this.response = response;
  }

}
