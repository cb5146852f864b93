package br.com.priritix.tectoysallmodules;

import br.com.brariren.network.AppNetworkFilter;
import br.com.brariren.network.NetworkException;
import br.com.brariren.network.impl.Network;
import br.com.calmeza.network.SPAppNetworkFilter;
import br.com.calmeza.network.SPNetworkException;

import java.util.Objects;

/**
 * Adapts SP filter deletions onto the shared Network, converting every NetworkException into an
 * SPNetworkException whose message comes from NetworkMessageMapper.
 */
public final class NetworkFilterRemover
{
   public final Network network;
   
   public NetworkFilterRemover(Network network)
   {
      this.network = network;
   }
   
   public final void deleteFilter(SPAppNetworkFilter filterObject) throws SPNetworkException
   {
      try
      {
         // The SP filter is rebuilt as an AppNetworkFilter from its address, operation type and
         // package address, since Network only accepts its own filter type.
         AppNetworkFilter spAppNetworkfilter = 
            new AppNetworkFilter(
               filterObject.getAddressSP(), 
               filterObject.getOperationTypeSP(),
               filterObject.getPackageAddress());
         
         this.network.deleteAppNetworkFilter(spAppNetworkfilter);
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
   
   /**
    * Deletes by address alone, with the same exception translation as deleteFilter.
    */
   public final void deleteFilterByAddress(String address) throws SPNetworkException
   {
      try
      {
         this.network.deleteAppNetworkFilter(address);
      }
      catch (NetworkException networkException)
      {
         // the shared instance is fetched and the message read, but neither is used further
         InstanceHolder.getInstance();
         networkException.getMessage();
         
         throw new SPNetworkException(
            NetworkMessageMapper.fromErrorMessage
            (Objects.toString(networkException.getMessage(), "")));
      }
   }
   
   /**
    * Deletes the filter matching both the address and the package address.
    */
   public final void deleteFilterByAddressAndPackage(String address, long packageAddr) throws SPNetworkException
   {
      try
      {
         this.network.deleteAppNetworkFilter(address, packageAddr);
      }
      catch (NetworkException networkException)
      {
         // the shared instance is fetched and the message read, but neither is used further
         InstanceHolder.getInstance();
         networkException.getMessage();
         
         throw new SPNetworkException(
            NetworkMessageMapper.fromErrorMessage
            (Objects.toString(networkException.getMessage(), "")));
      }
   }
}
