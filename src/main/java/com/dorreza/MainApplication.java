package com.dorreza;

import android.app.Application;

import com.facebook.react.ReactApplication;
import com.facebook.react.ReactNativeHost;
import com.facebook.react.ReactPackage;
import com.facebook.react.defaults.DefaultNewArchitectureEntryPoint;
import com.facebook.react.defaults.DefaultReactNativeHost;
import com.facebook.soloader.SoLoader;
import com.github.kevinejohn.keyevent.KeyEventPackage;
import com.dorreza.locktask.LockTaskPackage;
import com.sytadex.camera.CameraViewPackage;
import com.sytadex.libs.cielo.CieloPackage;
import com.sytadex.libs.dtef.DtefPackage;
import com.sytadex.libs.pagseguro.PagSeguroPackage;
import com.sytadex.libs.rede.RedePackage;
import com.sytadex.libs.stone.StonePackage;

import java.util.ArrayList;
import java.util.List;

public class MainApplication extends Application implements ReactApplication {

  private final ReactNativeHost mReactNativeHost =
      new DefaultReactNativeHost(this) {
        @Override
        public boolean getUseDeveloperSupport() {
          return BuildConfig.DEBUG;
        }

        @Override
        protected List<ReactPackage> getPackages() {
          List<ReactPackage> packages = new ArrayList<>();
          packages.add(new KeyEventPackage());
          packages.add(new CryptoPackage());
          packages.add(new LockTaskPackage());
          packages.add(new DeviceInfoPackage());
          packages.add(new CameraViewPackage());
          packages.add(new CieloPackage());
          packages.add(new DtefPackage());
          packages.add(new PagSeguroPackage());
          packages.add(new RedePackage());
          packages.add(new StonePackage());
          // PaykitPackage (paykit-core)
          return packages;
        }

        @Override
        protected String getJSMainModuleName() {
          return "index";
        }

        @Override
        protected boolean isNewArchEnabled() {
          return BuildConfig.IS_NEW_ARCHITECTURE_ENABLED;
        }

        @Override
        protected Boolean isHermesEnabled() {
          return BuildConfig.IS_HERMES_ENABLED;
        }
      };

  @Override
  public ReactNativeHost getReactNativeHost() {
    return mReactNativeHost;
  }

  @Override
  public void onCreate() {
    super.onCreate();
    SoLoader.init(this, /* native exopackage */ false);
    if (BuildConfig.IS_NEW_ARCHITECTURE_ENABLED) {
      DefaultNewArchitectureEntryPoint.load();
    }
    ReactNativeFlipper.initializeFlipper(this, getReactNativeHost().getReactInstanceManager());
  }
}
