/*
 * Sends bitmaps to a remote printer service that is bound when the object is constructed. The
 * constructor binds using the action and package from PrinterConfig. onServiceConnected stores the
 * service and its command interface and sets a mode. print(Bitmap, PrinterListener) scales the
 * image, JPEG-encodes it, queues it and then starts the job. Error codes from the service reach
 * the caller as 1 when they equal errorCode and as 0 otherwise. Without a listener, the outcome is
 * only logged, and print(Bitmap) forwards with a null listener.
 */
package br.com.quaneren.posmp_api.printer;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.IBinder;
import android.os.RemoteException;
import android.util.Log;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

import br.com.quaneren.posmp_api.PrinterConfig;

/**
 * Prints bitmaps through a bound remote printer service; printerCommands stays null until the
 * service connects, so a print before that fails like a remote error: the listener gets error 0.
 */
class ServicePrinter extends Printer {

    Context context;
    IPrinterService service;
    IPrinterCommands printerCommands;
    private static int errorCode = 0xf0;

    private ServicePrinter() {
    }

    /**
     * Compresses at quality 100 fully into memory and wraps the bytes in a stream. This makes
     * available() report the whole length, which print relies on to size its buffer.
     */
    public static InputStream toJpegStream(Bitmap source) {
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        source.compress(Bitmap.CompressFormat.JPEG, 100, bos);
        return new ByteArrayInputStream(bos.toByteArray());
    }


    @Override
    public synchronized void print(final Bitmap bitmap, final PrinterListener listener) {
        try {
            if (printerCommands == null) {
                throw new RemoteException("printer service not connected");
            }
            final byte[] buf;

            // The width is forced to 380 pixels and the height is kept, so proportions change
            // unless the source is already 380 wide. The false filter flag selects
            // nearest-neighbour scaling.
            Bitmap bm = Bitmap.createScaledBitmap(bitmap, 380, bitmap.getHeight(), false);

            try {
                InputStream is = toJpegStream(bm);
                // One read fills the buffer, because the stream is backed by an array of exactly
                // that length.
                buf = new byte[is.available()];
                is.read(buf);
                is.close();
            } catch (IOException e) {
                throw new RuntimeException(e);
            }
            Bundle bundle = new Bundle();
            // The bundle describes the image by offset and scaled size; the JPEG bytes are passed
            // as a separate argument.
            bundle.putInt("offset", 0);
            bundle.putInt("width", bm.getWidth());
            bundle.putInt("height", bm.getHeight());
            // The bitmap is only queued here; printWithCallback starts the job and reports the
            // result. Prints are synchronized, so two at once never share or empty one job.
            printerCommands.printBitmap(bundle, buf);
            if (listener != null) {
                printerCommands.printWithCallback(new PrinterListener.Stub() {
                    @Override
                    public void onError(int errno) throws RemoteException {
                        // For example, an errno of 0xf0 reaches the caller as 1, while 5 or any
                        // other value reaches it as 0.
                        if (errno == errorCode) {
                            listener.onError(1);
                        }
                        else{
                            listener.onError(0);
                        }
                    }

                    @Override
                    public void onFinish() throws RemoteException {
                        listener.onFinish();
                    }
                });
            } else {
                // A callback is still passed because printWithCallback is what starts the queued
                // job.
                printerCommands.printWithCallback(new LoggingPrinterListener());
            }
        } catch (RemoteException e){
            e.printStackTrace();
            // The print did not reach the service: reported as any code other than errorCode.
            if (listener != null) {
                try {
                    listener.onError(0);
                } catch (RemoteException ignored) {
                }
            }
        }
    }


    @Override
    public void print(final String text, final PrinterListener listener) {

    }

    @Override
    public void print(final Bitmap bitmap, final String promptToAd, final int promptInterval) {

    }

    @Override
    public void open() {

    }

    @Override
    public void close() {

    }

    @Override
    public void eject() {

    }

    @Override
    public void printServiceConnection() {

    }



    /**
     * Fills the service and printerCommands fields that print checks once the bind completes. A
     * RemoteException here is only logged, and printerCommands keeps whatever value it had
     * reached.
     */
    private ServiceConnection connection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
            try {
                service = IPrinterService.IPrinterServiceStub.asInterface(iBinder);
                 printerCommands = service.getPrinterCommands();
                 printerCommands.setMode(7);

            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName componentName) {

        }
    };

    /**
     * Binding completes asynchronously, so printerCommands is still null when this constructor
     * returns. The boolean only says whether the bind request was accepted, and both outcomes are
     * logged at error level.
     */
    public ServicePrinter(Context context){
        this.context =context;
        Intent use = new Intent();
        use.setAction(PrinterConfig.SERVICE_ACTION);
        use.setPackage(PrinterConfig.SERVICE_PACKAGE);
        if( context.bindService(use, connection, Context.BIND_AUTO_CREATE) ){
            Log.e("conexaoService = ","Sucesso");
        }
        else{
            Log.e("conexaoService = ","Falha");
        }
    }

    /**
     * Used when the caller supplies no listener; it only writes the result to the log.
     */
    class LoggingPrinterListener extends PrinterListener.Stub {
        @Override
        public void onFinish() throws RemoteException {
            Log.e("print finished","");
        }

        @Override
        public void onError(int errno) throws RemoteException {
            Log.e("print error,errno: ",String.valueOf(errno));
        }
    }
    @Override
    public void print(final Bitmap bitmap){
        print(bitmap,null);
    }
    @Override
    public void print(String text){
        print(text,null);
    }
}
