/*
 * Abstract entry point that holds one process-wide IGEDI. The instance is created as a GediDevice
 * either at once by getInstance(Context) or in the background by init, and is read back by
 * getInstance(). Each subsystem getter creates its adapter on the first call, passing this object,
 * and returns the cached adapter afterwards. Engineering mode throws Ret.NOT_AVAILABLE, and the
 * default version string is split into numeric parts by the int-returning VersionGet overload.
 */
package br.com.alvonia.gedi;

import android.content.Context;

import repackage.br.com.alvonia.easylayer.utils.Ret;
import br.com.alvonia.gedi.exceptions.GediException;
import br.com.alvonia.gedi.interfaces.IAUDIO;
import br.com.alvonia.gedi.interfaces.ICL;
import br.com.alvonia.gedi.interfaces.ICLOCK;
import br.com.alvonia.gedi.interfaces.ICRYPT;
import br.com.alvonia.gedi.interfaces.IGEDI;
import br.com.alvonia.gedi.interfaces.IINFO;
import br.com.alvonia.gedi.interfaces.IKBD;
import br.com.alvonia.gedi.interfaces.IKMS;
import br.com.alvonia.gedi.interfaces.ILED;
import br.com.alvonia.gedi.interfaces.IMSR;
import br.com.alvonia.gedi.interfaces.IPM;
import br.com.alvonia.gedi.interfaces.IPRNTR;
import br.com.alvonia.gedi.interfaces.ISMART;
import br.com.alvonia.gedi.interfaces.ISYS;

import gedi.GediDevice;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Main API entry-point class.
 */
public abstract class GEDI implements IGEDI
{
    /**
     * Locked inside getInstance(Context) in addition to the class monitor that the synchronized
     * static methods already hold.
     */
    static final Object lock = new Object();
    /**
     * Declared volatile so that a value written by another thread is seen by readers.
     */
    static volatile GEDI instance;

    /**
     * Per-subsystem objects, each null until its getter first runs; each getter returns the
     * interface type but stores an adapter assigned to the Base-typed field.
     */
    private SysBase sys;
    private AudioBase audio;
    private ClBase cl;
    private ClockBase clock;
    private CryptoBase crypt;
    private InfoBase info;
    private KbdBase kbd;
    private KmsBase kms;
    private LedBase led;
    private MsrBase msr;
    private PmBase pm;
    private PrntrBase prntr;
    private SmartBase smart;

    protected GEDI() { }

    /**
     * Gets the singleton instance, or null if it has not been created yet.
     */
    public static synchronized IGEDI getInstance()
    {
        // Returns null until an instance has been created.
        return instance;
    }

    /**
     * Initializes the singleton instance if not already started, and
     * returns instance as well.
     * @param context A Context to initialize the singleton with if not done yet.
     */
    public static synchronized IGEDI getInstance(Context context)
    {
        synchronized (lock)
        {
            if (instance == null)
            {
                // Only the first call's context is used; later calls return the existing instance
                // and ignore their argument.
                instance = new GediDevice(context);
            }
        }
        return instance;
    }

    /**
     * Initializes the singleton instance, if not already started.
     * The initialization process happens asynchronously.
     * @param context A Context to initialize the singleton with if not done yet.
     */
    public static synchronized void init(Context context)
    {
        // Returns without waiting, and each call made while instance is still null starts another
        // GediInitThread.
        if (instance == null)
        {
            new GediInitThread(context).start();
        }
    }

    @Override
    public void EnterEng(String pwd) throws GediException
    {
        throw new GediException(Ret.NOT_AVAILABLE);
    }

    @Override
    public String VersionGet()
    {
        return "0.0.0.0";
    }

    /* Splits the "a.b.c.d" version string into its four numeric parts. */
    int VersionGet(int[] major, int[] minor, int[] patch, long[] version_code)
    {
        Pattern verPattern = Pattern.compile("^(\\d+)\\.(\\d+)\\.(\\d+)\\.(\\d+)$");
        Matcher m = verPattern.matcher(VersionGet());
        if (m.matches())
        {
            major[0]=Integer.parseInt(m.group(1));
            minor[0]=Integer.parseInt(m.group(2));
            patch[0]=Integer.parseInt(m.group(3));
            // The last group is parsed as an int and widened into the long array.
            version_code[0]=Integer.parseInt(m.group(4));
        }
        return Ret.OK.getValue();
    }

    @Override
    public IAUDIO getAUDIO()
    {
        if (audio == null)
            audio = new AudioAdapter(this);
        return audio;
    }

    @Override
    public ICL getCL()
    {
        if (cl == null)
            cl = new ClAdapter(this);
        return cl;
    }

    @Override
    public ICLOCK getCLOCK()
    {
        if (clock == null)
            clock = new ClockAdapter(this);
        return clock;
    }

    @Override
    public ICRYPT getCRYPT()
    {
        if (crypt == null)
            crypt = new CryptoAdapter(this);
        return crypt;
    }

    @Override
    public IINFO getINFO()
    {
        if (info == null)
            info = new InfoAdapter(this);
        return info;
    }

    @Override
    public IKBD getKBD()
    {
        if (kbd == null)
            kbd = new KbdAdapter(this);
        return kbd;
    }

    @Override
    public IKMS getKMS()
    {
        if (kms == null)
            kms = new KmsAdapter(this);
        return kms;
    }

    @Override
    public ILED getLED()
    {
        if (led == null)
            led = new LedAdapter(this);
        return led;
    }

    @Override
    public IMSR getMSR()
    {
        if (msr == null)
            msr = new MsrAdapter(this);
        return msr;
    }

    @Override
    public IPM getPM()
    {
        if (pm == null)
            pm = new PmAdapter(this);
        return pm;
    }

    @Override
    public IPRNTR getPRNTR()
    {
        if (prntr == null)
            prntr = new PrntrAdapter(this);
        return prntr;
    }

    @Override
    public ISMART getSMART()
    {
        if (smart == null)
            smart = new SmartAdapter(this);
        return smart;
    }

    public ISYS getSYS()
    {
        if (sys == null)
            sys = new SysAdapter(this);
        return sys;
    }
}
