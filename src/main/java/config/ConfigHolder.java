/*
 * Holds one configuration entity whose fields are filled from upper-case JSON keys through Gson's
 * SerializedName names; config stays null until something assigns it, and the nested entity is
 * read through static getters that take the instance as an argument.
 */
package config;

import entity.BaseEntity;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.annotations.SerializedName;

public final class ConfigHolder {
    public ConfigEntity config = null;

    public static final class ConfigEntity extends BaseEntity {
      @SerializedName("VDR_SWITCH") private boolean vdrSwitch = false;

      @SerializedName("MIN_SPEED") private int minSpeed = 3;

      @SerializedName("PACKAGE_LIST") private List<String> packageList = new ArrayList<>();

      @SerializedName("DEVICE_LIST") private List<String> deviceList = new ArrayList<>();

      /**
       * Returns the entity's own list, not a copy, so a caller that changes it changes the entity.
       */
      public static List getDeviceList(ConfigEntity entity) {
            return entity.deviceList;
      }

      public static List getPackageList(ConfigEntity entity) {
            return entity.packageList;
      }

      public static int getMinSpeed(ConfigEntity entity) {
            return entity.minSpeed;
      }

      @Override
      public final String toString( ) {
            return "ConfigEntity{" + "vdrSwitch=" + vdrSwitch + ", " + "PACKAGE_LIST=" + packageList.toString() + "}";
      }
    }
}
