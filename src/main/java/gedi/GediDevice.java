package gedi;

import android.content.Context;

import br.com.alvonia.gedi.AudioBase;
import br.com.alvonia.gedi.ClBase;
import br.com.alvonia.gedi.ClockBase;
import br.com.alvonia.gedi.CryptoBase;
import br.com.alvonia.gedi.GEDI;
import br.com.alvonia.gedi.InfoBase;
import br.com.alvonia.gedi.KbdBase;
import br.com.alvonia.gedi.KmsBase;
import br.com.alvonia.gedi.LedBase;
import br.com.alvonia.gedi.MsrBase;
import br.com.alvonia.gedi.PmBase;
import br.com.alvonia.gedi.PrntrBase;
import br.com.alvonia.gedi.SmartBase;

/**
 * The device's GEDI: each module is the gedi implementation over one GediBridge, which binds the
 * terminal's services when the device is created.
 */
public class GediDevice extends GEDI {
    private final GediBridge bridge;
    private final AudioImpl audio;
    private final GediCardReader cl;
    private final GediClock clock;
    private final RandomGenerator crypt;
    private final DeviceInfo info;
    private final VirtualKeypad kbd;
    private final PinPadKms kms;
    private final LedController led;
    private final MsrReader msr;
    private final GediAppInstaller pm;
    private final GediPrinter prntr;
    private final SmartCardImpl smart;

    public GediDevice(Context context) {
        bridge = new GediBridge(context);
        bridge.initialize();
        audio = new AudioImpl(bridge);
        cl = new GediCardReader(bridge, context);
        clock = new GediClock(bridge, context);
        crypt = new RandomGenerator(bridge);
        info = new DeviceInfo(bridge, context);
        kbd = new VirtualKeypad(bridge);
        kms = new PinPadKms(bridge, context, kbd);
        led = new LedController(bridge);
        msr = new MsrReader(bridge, context);
        pm = new GediAppInstaller(bridge, context);
        prntr = new GediPrinter(bridge, context);
        smart = new SmartCardImpl(bridge, context);
        smart.initialize();
        msr.startCardReader();
    }

    @Override
    public AudioBase getAUDIO() {
        return audio;
    }

    @Override
    public ClBase getCL() {
        return cl;
    }

    @Override
    public ClockBase getCLOCK() {
        return clock;
    }

    @Override
    public CryptoBase getCRYPT() {
        return crypt;
    }

    @Override
    public InfoBase getINFO() {
        return info;
    }

    @Override
    public KbdBase getKBD() {
        return kbd;
    }

    @Override
    public KmsBase getKMS() {
        return kms;
    }

    @Override
    public LedBase getLED() {
        return led;
    }

    @Override
    public MsrBase getMSR() {
        return msr;
    }

    @Override
    public PmBase getPM() {
        return pm;
    }

    @Override
    public PrntrBase getPRNTR() {
        return prntr;
    }

    @Override
    public SmartBase getSMART() {
        return smart;
    }
}
