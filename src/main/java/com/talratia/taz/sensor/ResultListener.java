package com.talratia.taz.sensor;

import org.json.JSONObject;

 /**
  * Receives a collected result as JSON.
  */
 public abstract interface ResultListener {
  public abstract void onResult(JSONObject paramJSONObject);
}
