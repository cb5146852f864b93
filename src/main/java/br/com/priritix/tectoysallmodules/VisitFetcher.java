package br.com.priritix.tectoysallmodules;

import br.com.brariren.network.NetworkException;
import br.com.brariren.network.VisitItem;
import br.com.brariren.network.impl.Network;
import br.com.calmeza.network.SPNetworkException;
import br.com.calmeza.network.SPVisitItem;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * Encapsula a consulta de itens de acesso à rede sobre um {@link Network}
 * e os converte em uma lista de {@link SPVisitItem}.
 */
public final class VisitFetcher {
    
    /**
     * Instância do serviço de rede usado na consulta
     */
    public final Network network;
    
    /**
     * Constrói um VisitFetcher associado ao serviço de rede informado.
     *
     * @param network instância do serviço de rede
     */
    public VisitFetcher(Network network) {
        this.network = network;
    }
    
    /**
     * Consulta os itens de acesso à rede e os armazena em uma coleção de
     * SPVisitItem. Qualquer NetworkException é convertida para
     * SPNetworkException com o código de erro correspondente via
     * {@link NetworkMessageMapper}.
     *
     * @param pkgName primeiro argumento repassado à consulta
     * @param startDate segundo argumento repassado à consulta
     * @param count argumento inteiro repassado à consulta
     * @return lista de SPVisitItem (wrapper de VisitItem com
     *         os mesmos dados)
     * @throws SPNetworkException se a consulta falhar
     */
    public ArrayList<SPVisitItem> fetchVisitItems(String pkgName, String startDate, int count) throws SPNetworkException {
        
        try {
            
            // The three arguments are passed to the query unchanged. A null list returned here
            // would throw NullPointerException in the loop below, not SPNetworkException.
            List<VisitItem> visitItems = network.getAllVisitItems(pkgName, startDate, count);
            ArrayList<SPVisitItem> result = new ArrayList<>();
            
            // Order and count are kept one-to-one with the source list. An empty list yields an
            // empty ArrayList, never null.
            for (VisitItem visitItem : visitItems) {

                result.add(new SPVisitItem(visitItem.getIpAddr(), visitItem.getPkgName(), visitItem.getCount()));
            }
            return result;
            
        } catch (NetworkException networkError) {
            
            InstanceHolder.getInstance();
            // If the NetworkException has no message, it maps as an empty message, to GENERIC_ERROR.
            throw new SPNetworkException(NetworkMessageMapper.fromErrorMessage(Objects.toString(networkError.getMessage(), "")));
        }
    }
    
}
