/*
 * Holds one shared instance that turns stored JSON configuration into a ConfigNode and converts
 * masking mode and strategy names to and from integers. loadConfiguration reads the stored string
 * from preference storage and hands it to parseConfiguration, which builds the node around that
 * same instance. The name and number lookups log a warning and fall back to fixed defaults when a
 * value is empty or unknown, so callers get a usable value instead of null.
 */
package com.soltefen.mobile.util;

import android.content.Context;
import android.text.TextUtils;

import com.soltefen.mobile.ContextHelper;
import com.soltefen.mobile.config.ConfigNode;
import com.soltefen.mobile.config.EmptyConfiguration;
import com.soltefen.mobile.config.MapConfigNode;
import com.soltefen.mobile.exceptions.InternalSdkException;
import com.soltefen.mobile.logging.LogFactory;
import com.soltefen.mobile.logging.Logger;
import com.soltefen.mobile.masking.ScreenMaskConfig;

import java.util.Map;

import org.json.JSONException;

public class MaskingConfig {

  public final static Logger logger = LogFactory.getLogger(MaskingConfig.class);

  public static final MaskingConfig INSTANCE = new MaskingConfig();

  /**
   * The text is converted to a map and validated before wrapping; a JSONException from either step
   * passes to the caller.
   */
  public final ConfigNode parseConfiguration(final String configurationContent) throws JSONException {
    final Map<String, Object> map = JsonUtils.toMap(configurationContent);
    JsonUtils.validate(map);
    return new MapConfigNode(map, 1, getInstance());
  }

  /**
   * Empty input and a name with no entry both return 0 after a warning.
   */
  public int getMaskStrategy(final String strategy) {
    if (TextUtils.isEmpty(strategy)){
      logger.log('w', "Failed to getMaskStrategy with empty value");
      return 0;
    }
    Integer strategyToInt =  ScreenMaskConfig.J.get(strategy);
    if (null == strategyToInt){
      logger.log('w', "Failed to getMaskStrategy with %s value", strategy);
      return 0;
    }
    return strategyToInt;
  }

  /**
   * Only a Boolean TRUE counts here and in the two checks below; null, Boolean.FALSE and the
   * string "true" all give false.
   */
  public boolean isSet(final Object o) {
    return Boolean.TRUE.equals(o);
  }

  public boolean isTrue(final Object o) {
    return Boolean.TRUE.equals(o);
  }

  /**
   * A number with no entry gives the name "input".
   */
  public String getMaskingModeName(int maskingModeInt) {
    return ScreenMaskConfig.I.containsKey(maskingModeInt) ?
        ScreenMaskConfig.I.get(maskingModeInt) : "input";
  }

  /**
   * Only a boxed Double converts, so an Integer 1 returns defaultDouble, not 1.0.
   */
  public double toDoubleOr(Object object, double defaultDouble) {
    return object instanceof Double ? (double) object : defaultDouble;
  }

  public final boolean isEnabled(final Object value) {
    return Boolean.TRUE.equals(value);
  }


  /**
   * A missing "mode" key becomes the string "null", which is not empty, so it reaches the lookup;
   * a failed lookup yields 2.
   */
  public int getDefaultMaskingMode(final ConfigNode defaultMaskingModeMap){
    final Object modeObject = defaultMaskingModeMap.get("mode");
    logger.log('d',"DefaultMaskingMode = %s", modeObject);
    return getMaskingMode(String.valueOf(modeObject), 2);
  }

  /**
   * Any exception in the try, including a parse failure, is logged as a missing context and
   * rethrown as InternalSdkException; an empty or absent stored string returns the empty
   * configuration instead.
   */
  public ConfigNode loadConfiguration(){
    try {
      Context baseContext = ContextHelper.getApplicationObject();
      // Uses the object itself when it reports no application context.
      final Context context = baseContext.getApplicationContext() != null ? baseContext.getApplicationContext() : baseContext;
      logger.log('i', "Creating user configuration from storage");
      String config = new PreferenceStore(context).getString("soltefen_configuration", null);
      if(!TextUtils.isEmpty(config)) {
        return parseConfiguration(config);
      } else {
        logger.log('w', "No Configuration on preference storage");
      }
    }catch(Exception e){
      logger.log('w', "Context not found");
      throw new InternalSdkException("Load configuration from storage - Context not found");
    }
    return EmptyConfiguration.getInstance();
  }

  public static MaskingConfig getInstance() {
    return INSTANCE;
  }

  /**
   * A number with no entry gives the name "draw".
   */
  public String getMaskStrategyName(int maskStrategyInt) {
    String maskStrategyName = ScreenMaskConfig.K.get(maskStrategyInt);
    return null == maskStrategyName ? "draw" : maskStrategyName;
  }

  public int getMaskingMode(final String maskingModeString, int defaultMaskingMode){
    if (TextUtils.isEmpty(maskingModeString)) {
      logger.log('w', "Failed to getMaskingMode with empty value");
      return defaultMaskingMode;
    }
    Integer maskingModeToInt = ScreenMaskConfig.H.get(maskingModeString);
    if (null == maskingModeToInt){
      logger.log('w', "Failed to getMaskingMode with %s value", maskingModeString);
      return defaultMaskingMode;
    }
    return maskingModeToInt;
  }

}
