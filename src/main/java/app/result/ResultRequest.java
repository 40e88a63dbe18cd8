package app.result;

import android.os.Bundle;

/**
 * Holds one pending result request: its code, a name, the callback to run and any extras.
 */
public class ResultRequest {

  public int requestCode;
  public String name;
  public IntentResultListener callback;
  public Bundle extras;
  /**
   * Boxed so that null can mean no result has been recorded yet.
   */
  public Integer resultCode;

  public IntentResultListener getCallback() {
    return callback;
  }

  public Bundle getExtras() {
    return extras;
  }

  public Integer getResultCode() {
    return resultCode;
  }

  public String getName() {
    return name;
  }

  public int getRequestCode() {
    return requestCode;
  }

  public void setCallback(IntentResultListener callback) {
    this.callback = callback;
  }

  public void setExtras(Bundle extras) {
    this.extras = extras;
  }

  public void setResultCode(Integer resultCode) {
    this.resultCode = resultCode;
  }

  public void setName(String name) {
    this.name = name;
  }

  public void setRequestCode(int requestCode) {
    this.requestCode = requestCode;
  }
}
