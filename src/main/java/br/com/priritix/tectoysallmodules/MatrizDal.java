/*
 * Builds the device layer the SP interfaces are served from. The constructor starts SDK
 * initialization on a background thread and fetches the card, HSM and accessory handles once. Each
 * getSPI method then wraps a vendor object in the matching adapter. Most getters create a new
 * brariren wrapper on every call and store it in a public field, overwriting the earlier one, so
 * getManufacturerObject returns whatever the latest getter calls left there. The cash drawer is
 * never provided.
 */
package br.com.priritix.tectoysallmodules;

import android.content.Context;

import br.com.brariren.ConnectCallback;
import br.com.brariren.Sdk;
import br.com.brariren.base.impl.Base;
import br.com.brariren.commmanager.impl.CommManager;
import br.com.brariren.network.impl.Network;
import br.com.brariren.phonemanager.impl.PhoneManager;
import br.com.brariren.printer.impl.Printer;
import br.com.brariren.sys.impl.Sys;
import br.com.calmeza.base.SPIBase;
import br.com.calmeza.cashdrawer.SPICashDrawer;
import br.com.calmeza.commmanager.SPICommManager;
import br.com.calmeza.dal.HardwareServiceListenerSP;
import br.com.calmeza.dal.SPIDal;
import br.com.calmeza.deviceinfo.SPIDeviceInfo;
import br.com.calmeza.icc.SPIIcc;
import br.com.calmeza.mag.SPIMag;
import br.com.calmeza.network.SPINetwork;
import br.com.calmeza.ped.SPIPed;
import br.com.calmeza.ped.enums.EPedTypeSP;
import br.com.calmeza.phonemanager.SPIPhoneManager;
import br.com.calmeza.picc.SPIPicc;
import br.com.calmeza.picc.enums.EPiccTypeSP;
import br.com.calmeza.printer.SPIPrinter;
import br.com.calmeza.sys.SPISys;

import com.calmeza.pos.sdk.accessory.POIGeneralAPI;
import com.calmeza.pos.sdk.cardreader.POICardManager;
import com.calmeza.pos.sdk.cardreader.PosIccCardReader;
import com.calmeza.pos.sdk.cardreader.PosMifareCardReader;
import com.calmeza.pos.sdk.cardreader.PosPiccCardReader;
import com.calmeza.pos.sdk.security.POIHsmManage;

import java.util.ArrayList;
import java.util.List;

public final class MatrizDal
  implements SPIDal {

  public final MatrizDal self = this;

  public final Context context;

  public final HardwareServiceListenerSP listener;

  /**
   * Starts false and none of this class's own methods change it; the field is public, and initSdk
   * hands this instance to the connection callback.
   */
  public boolean sdkInitialized = false;

  /**
   * These brariren wrappers stay null until a getter that builds them runs, and each such call
   * replaces them with a fresh instance.
   */
  public Sys sys;

  public Network network;

  public Printer printer;

  public CommManager commManager;

  public PhoneManager phoneManager;

  /**
   * Unlike the fields above, these handles are fetched once in the constructor and shared by every
   * adapter built later.
   */
  public final POICardManager cardManager;
  public final POIHsmManage hsmManage;
  public final POIGeneralAPI generalApi;
  public final PosMifareCardReader mifareReader;
  public final PosPiccCardReader piccReader;

  public MatrizDal(
    Context context,
    HardwareServiceListenerSP listener
  ) {

    this.context = context;

    this.listener = listener;

    InstanceHolder.getInstance();

    // The SDK connection starts before the card handles are fetched, but on its own thread, so the
    // constructor does not wait for it to finish.
    initSdk();

    this.cardManager =
      POICardManager.getDefault(context);

    this.hsmManage =
      POIHsmManage.getDefault();

    this.generalApi =
      POIGeneralAPI.getDefault();

    this.mifareReader =
      cardManager.getMifareCardReader();

    this.piccReader =
      cardManager.getPiccCardReader();

    cardManager.getFelicaCardReader();
    System.out.println("Versão Matriz: V5.3.0");
  }

  /**
   * Returns at once because Sdk.init runs on a new thread, and its outcome arrives through
   * ServiceConnectionCallback. Calling it again starts another init thread.
   */
  public void initSdk() {

    ConnectCallback callback =
      new ServiceConnectionCallback(this);

    Thread initThread =
      new Thread(() ->
        Sdk.init(
          context,
          callback));

    initThread.start();
  }

  @Override
  public SPIBase getBase() {

    InstanceHolder.getInstance();
    return new BaseAdapter(new Base(context));
  }

  /**
   * Order is fixed (printer, card manager, HSM, general API, sys, comm manager), so callers that
   * pick by index depend on it. Printer, sys and commManager are null until getSPIDeviceInfo,
   * getSPISys, getSPICommManager or similar getters have run.
   */
  @Override
  public List getManufacturerObject() {

    List list =
      new ArrayList();

    list.add(printer);
    list.add(cardManager);
    list.add(hsmManage);
    list.add(generalApi);
    list.add(sys);
    list.add(commManager);

    return list;
  }

  @Override
  public SPICommManager getSPICommManager() {

    InstanceHolder.getInstance();

    commManager =
      new CommManager(context);

    return
      new CommManagerAdapter(
        commManager,
        context);
  }

  /**
   * Replaces sys, phoneManager and printer, so a later getManufacturerObject returns these new
   * instances.
   */
  @Override
  public SPIDeviceInfo getSPIDeviceInfo() {

    sys =
      new Sys(context);

    phoneManager =
      new PhoneManager(context);

    printer =
      new Printer(context);

    InstanceHolder.getInstance();

    return new MatrizDeviceInfo(
      context,
      sys,
      phoneManager,
      printer,
      hsmManage
    );
  }

  @Override
  public SPIIcc getSPIIcc() {

    PosIccCardReader reader =
      cardManager.getIccCardReader();

    return
      new PosIccCardAdapter(reader);
  }

  @Override
  public SPIMag getSPIMag() {

    InstanceHolder.getInstance();

    StatusFlags flags =
      new StatusFlags();

    return
      new PosMagCardAdapter(
        cardManager,
        flags);
  }

  /**
   * Also replaces commManager, which the returned adapter does not receive but
   * getManufacturerObject will return.
   */
  @Override
  public SPINetwork getSPINetwork() {

    network =
      new Network(context);

    commManager =
      new CommManager(context);

    InstanceHolder.getInstance();

    return new NetworkServiceImpl(network);
  }

  /**
   * The PED type is ignored: every call gives an adapter over the shared HSM and general API plus
   * a new Sys.
   */
  @Override
  public SPIPed getSPIPed(
    EPedTypeSP type
  ) {

    sys =
      new Sys(context);

    InstanceHolder.getInstance();

    return new PedSpAdapter(
      hsmManage,
      sys,
      generalApi);
  }

  @Override
  public SPIPhoneManager getSPIPhoneManager() {

    phoneManager =
      new PhoneManager(context);

    InstanceHolder.getInstance();

    return new SimPhoneManagerAdapter(phoneManager);
  }

  /**
   * The type is ignored. Every adapter uses the same Mifare and PICC readers from the constructor,
   * each with its own ResultHolder.
   */
  @Override
  public SPIPicc getSPIPicc(
    EPiccTypeSP type
  ) {

    InstanceHolder.getInstance();

    ResultHolder holder =
      new ResultHolder();

    return new PiccAdapter2(
      mifareReader,
      piccReader,
      holder);
  }

  @Override
  public SPIPrinter getSPIPrinter() {

    printer =
      new Printer(context);

    InstanceHolder.getInstance();

    return new SpPrinterAdapter(printer);
  }

  @Override
  public SPISys getSPISys() {

    sys =
      new Sys(context);

    InstanceHolder.getInstance();

    return new SysSpAdapter2(sys, context);
  }

  /**
   * Always throws, so callers must treat the cash drawer as absent.
   */
  @Override
  public SPICashDrawer getSPICashDrawer()
    throws Exception {

    throw new
      Exception("Módulo não disponivel");
  }
}
