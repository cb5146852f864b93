/*
 * Robolectric calls onSetupApplicationState before the application starts, so the keystore
 * provider and the paykit.parameter_manager_url system property are both in place for anything the
 * application does on creation.
 */
package com.belrelia.paykit.config;

import com.belrelia.paykit.config.shared.AndroidKeyStoreStandIn;

import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin;

/**
 * Robolectric plugin (META-INF/services) that gives every test the hosts the kit needs before the
 * application starts: the keystore stand-in, and the parameter manager's base URL pointed at the
 * loopback servers (which hand out their own WSPOS URL).
 */
public final class PaykitTestEnvironment implements TestEnvironmentLifecyclePlugin {
  @Override
  public void onSetupApplicationState() {
    AndroidKeyStoreStandIn.install();
    System.setProperty("paykit.parameter_manager_url", PaykitServers.shared().parameterManagerUrl());
  }
}
