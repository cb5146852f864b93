/*
 * Loads a Dal implementation from an external DEX file and caches it in a process-wide singleton.
 * loadDal connects to the service through NeptuneConnector and checks that the calling package is
 * allowed. It then builds a class loader over the DEX, constructs the proxy class with the context
 * and asks it, as a DalFactory, for the Dal. Later calls return the cached Dal, but the connect
 * step still runs first on every call.
 */
package br.com.quaneren.posmp_api;

import android.content.Context;
import android.os.RemoteException;
import android.os.SystemClock;

import dalvik.system.DexClassLoader;

import java.io.File;
import java.lang.reflect.Constructor;

public class DalLoader{
    private Dal dal;
    private static DalLoader instance=null;

    private DalLoader(){
    }

    /**
     * Synchronized so that concurrent first calls create only one instance.
     */
    public synchronized static DalLoader getInstance(){
        if(instance==null){
            instance=new DalLoader();
        }
        return instance;
    }

    public Dal loadDal(Context context) throws Exception {
        NeptuneLiteService neptuneLiteService= NeptuneConnector.connect(context);
        if(dal!=null){
            return dal;
        }else{                                                   // only open DEX when DAL is not initiated.
            try{
                // When the service is reachable and rejects this package, the process waits five
                // seconds and exits; a null service or a RemoteException skips the check and
                // loading continues.
                if(neptuneLiteService != null && !neptuneLiteService.isPackageAllowed(context.getPackageName())){
                    SystemClock.sleep(5000l);
                    System.exit(0);
                }
            } catch(RemoteException e){
                e.printStackTrace();
            }
            try{
                // The app's private "dex" directory receives the optimized output, and the library
                // search path is the DEX file's own directory.
                File optimizedDexOutputPath=context.getDir("dex",0);
                DexClassLoader cl = new DexClassLoader("/data/resource/public/PaxDALImpl.dex", optimizedDexOutputPath.getAbsolutePath(),
                        "/data/resource/public/", context.getClassLoader());
                Class<?> libProviderClazz = cl.loadClass("com.pax.dal.impl.DALProxy");
                Constructor<?> constructor = libProviderClazz.getConstructor(new Class[] { Context.class });
                // The loaded class must have a public constructor that takes a Context and must
                // implement DalFactory, or the lookup or the cast throws.
                DalFactory dalFactory=(DalFactory)constructor.newInstance(new Object[] { context });
                dal=dalFactory.getDal();
                return dal;
            }catch(Exception e){
                e.printStackTrace();
                throw new Exception("LOAD DAL ERR");
            }
        }
    }
}
