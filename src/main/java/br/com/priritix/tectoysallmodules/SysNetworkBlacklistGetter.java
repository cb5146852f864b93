package br.com.priritix.tectoysallmodules;

import br.com.brariren.network.NetworkException;
import br.com.brariren.network.impl.Network;
import br.com.calmeza.network.SPNetworkException;

import java.util.List;
import java.util.Objects;

/**
 * Reads the system blacklist from Network, translating its failure into an SPNetworkException.
 */
public final class SysNetworkBlacklistGetter
{
   public final Network network;
   
   public SysNetworkBlacklistGetter(Network network)
   {
      this.network = network;
   }
   
   public final List getBlacklist() throws SPNetworkException
   {
      try
      {
         // The list is returned as Network gives it, raw-typed, with no copy or filtering here.
         return this.network.getSysNetworkBlacklist();
      }
      catch (NetworkException networkException)
      {
         // the shared instance is fetched and the message read, but neither is used further
         InstanceHolder.getInstance();
         networkException.getMessage();
         
         // A NetworkException with a null message maps as an empty message, to GENERIC_ERROR.
         throw new SPNetworkException(
            NetworkMessageMapper.fromErrorMessage
            (Objects.toString(networkException.getMessage(), "")));
      }
   }
}
