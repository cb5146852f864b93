package br.com.priritix.tectoysallmodules;

import android.content.Context;
import android.net.ConnectivityManager;
import android.os.RemoteException;

import br.com.calmeza.commmanager.SPIChannel;

import com.sunmi.tmsmaster.aidl.networkmanager.INetworkManager;

import java.lang.reflect.Method;

/**
 * Controls mobile data through the SUNMI network manager and reads its state through
 * ConnectivityManager.
 */
public final class MobileDataChannel2 implements SPIChannel { // Implementação do canal de comunicação móvel, gerenciando a conexão de dados.

    public final INetworkManager networkManager; // Interface para gerenciar a rede móvel.
    public final Context context; // Contexto para acessar o sistema de conectividade.

    public MobileDataChannel2(INetworkManager networkManager, Context context) { // Construtor que inicializa os gerenciadores de rede.
        this.networkManager = networkManager; // Atribui o gerenciador de rede.
        this.context = context; // Atribui o contexto para acessar o serviço de conectividade.
        ConnectivityManager connectivityManager = (ConnectivityManager) this.context.getSystemService(Context.CONNECTIVITY_SERVICE); // Obtém o gerenciador de conectividade (não é armazenado).
    }

    @Override // Anotação indicando que o método está sobrescrevendo um método da interface.
    public void disableSP() { // Método para desabilitar o canal de dados móveis.
        try { // Início do bloco try para capturar exceções.
            // The slot is read at call time, so the SIM slot that is active at that moment is the
            // one changed.
            this.networkManager.enableMobileNetwork(this.networkManager.getCurrentNetworkSlot(), false); // Desabilita a rede móvel.
        } catch (RemoteException e) { // Captura exceções relacionadas ao serviço remoto.
            // Only RemoteException is caught. Any other runtime exception from the manager reaches
            // the caller.
            InstanceHolder.getInstance(); // Acessa a instância compartilhada; a exceção não é repassada.
        }
    }

    @Override // Anotação indicando que o método está sobrescrevendo um método da interface.
    public void enableSP() { // Método para habilitar o canal de dados móveis.
        try { // Início do bloco try para capturar exceções.
            this.networkManager.enableMobileNetwork(this.networkManager.getCurrentNetworkSlot(), true); // Habilita a rede móvel.
        } catch (RemoteException e) { // Captura exceções relacionadas ao serviço remoto.
            InstanceHolder.getInstance(); // Acessa a instância compartilhada; a exceção não é repassada.
        }
    }

    @Override // Anotação indicando que o método está sobrescrevendo um método da interface.
    public boolean isEnabledSP() { // Método para verificar se o canal de dados móveis está habilitado.
        ConnectivityManager connectivityManager2 = (ConnectivityManager) this.context.getSystemService(Context.CONNECTIVITY_SERVICE); // Obtém o gerenciador de conectividade.
        try { // Início do bloco try para capturar exceções.
            // Uses the runtime class of the service. getDeclaredMethod looks only in that exact
            // class, not in its superclasses.
            Class<?> clazz = Class.forName(connectivityManager2.getClass().getName()); // Obtém a classe do gerenciador de conectividade.
            Method method = clazz.getDeclaredMethod("getMobileDataEnabled"); // Obtém o método privado getMobileDataEnabled().
            method.setAccessible(true); // Torna o método acessível.
            // A missing method, a denied access or a null result all end in the catch block and
            // yield false.
            return (Boolean) method.invoke(connectivityManager2); // Invoca o método e retorna o resultado como Boolean.
        } catch (Exception e) { // Captura exceções durante a execução.
            InstanceHolder.getInstance(); // Acessa a instância compartilhada; a exceção não é repassada.
        }
        return false; // Retorna falso se houver uma exceção.
    }
}
