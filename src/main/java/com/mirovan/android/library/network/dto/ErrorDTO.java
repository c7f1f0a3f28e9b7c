package com.mirovan.android.library.network.dto;

import java.net.URL;
import java.util.Map;

import lombok.Data;

@Data
public class ErrorDTO {
  /**
   * HTTP status code of the error entity. It SHOULD always be the same as the
   * actual HTTP status code.
   */
  private Integer status;

  /**
   * Error code which is application dependent.
   */
  private Integer code;

  /**
   * Message describing the Error. It SHOULD be a generic message such as "The
   * request you made is invalid" or "Resource not found".
   */
  private String message;

  /**
   * Detailed message describing the Error. This message always can be the stack
   * trace or any other debugging message.
   */
  private String developerMessage;

  /**
   * Link to help page explaining the Error in details.
   */
  private URL moreInfo;

  /**
   * Support information.
   */
  private String support;

  /**
   * Possible extra information.
   */
  private Map<String, String> extra;

}
