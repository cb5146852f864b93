/*
 * Inspects what the PaykitHost constructor has already done when a test body starts. By then it
 * has sent one configuration request to the loopback server, scheduled a unique WorkManager job
 * for parameter sync, and filled the ConfigurationRepository singleton. With the shared server's
 * configurationDown flag set, the request is still made but the repository holds the bundled
 * defaults.
 */
package com.sytadex.libs.paykit;

import static org.junit.Assert.assertEquals;

import androidx.work.WorkInfo;
import androidx.work.WorkManager;

import com.belrelia.paykit.config.model.BrandType;
import com.belrelia.paykit.config.repositories.ConfigurationRepository;

import com.belrelia.paykit.config.PaykitServers;

import java.util.List;

import com.dorreza.host.ShadowArguments;
import com.dorreza.host.ShadowNativeArray;
import com.dorreza.host.ShadowNativeMap;
import com.dorreza.host.ShadowSoLoader;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** At start the kit schedules the parameter sync and loads its configuration, or the bundled one. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ShadowSoLoader.class, ShadowArguments.class, ShadowNativeMap.class, ShadowNativeMap.Writable.class, ShadowNativeArray.class, ShadowNativeArray.Writable.class, ShadowJavaOnlyArray.class, ShadowJavaOnlyMap.class})
public class PaykitConfigurationTest {
  @Test
  public void loadsTheConfigurationFromTheParameterManager() throws Exception {
    try (PaykitHost kit = new PaykitHost()) {
      // The startup request carries the kit id as productCode.
      JSONObject asked = kit.servers.configurationRequests.get(0);
      assertEquals("YOUR_PAYKIT_ID", asked.getString("productCode"));
      // get() waits on the returned future; a single ENQUEUED entry means the sync is scheduled
      // once and has not run yet.
      List<WorkInfo> work = WorkManager.getInstance(kit.app).getWorkInfosForUniqueWork("ParameterManagerWorker").get();
      assertEquals(1, work.size());
      assertEquals(WorkInfo.State.ENQUEUED, work.get(0).getState());

      ConfigurationRepository configuration = ConfigurationRepository.Companion.getInstance();
      assertEquals(BrandType.EQUALS, configuration.getBrandType());
      // getPeriodicValueSync returns a boxed Long, so 6 is boxed as a Long too for equals to
      // match.
      assertEquals(Long.valueOf(6), configuration.getPeriodicValueSync());
      // The URL delivered by the server is the loopback one, not the bundled default below.
      assertEquals(kit.servers.wsposUrl(), configuration.getWSPOSApiUrl());
    }
  }

  @Test
  public void fallsBackToTheBundledConfigurationWhenTheServerFails() throws Exception {
    // Set before PaykitHost is built, since the configuration loads in its constructor; the
    // finally block clears it because the servers instance is shared with later tests.
    PaykitServers.shared().configurationDown = true;
    try (PaykitHost kit = new PaykitHost()) {
      // Exactly one request is made even though it fails.
      assertEquals(1, kit.servers.configurationRequests.size());
      ConfigurationRepository configuration = ConfigurationRepository.Companion.getInstance();
      assertEquals(BrandType.BLANK, configuration.getBrandType());
      assertEquals("https://wspos-dev.payhost.example/", configuration.getWSPOSApiUrl());
    } finally {
      PaykitServers.shared().configurationDown = false;
    }
  }
}
