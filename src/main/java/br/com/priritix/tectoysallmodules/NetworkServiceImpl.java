/*
 * Implements SPINetwork by handing each call to one shared Network instance. Adding an app filter
 * is done inline: the SPAppNetworkFilter fields are copied into an AppNetworkFilter, and any
 * NetworkException is rethrown as an SPNetworkException built from its message. The three
 * filter-deletion overloads go through a single NetworkFilterRemover made in the constructor.
 * Every other operation builds a fresh helper around the same Network on each call and returns or
 * throws whatever that helper does.
 */
package br.com.priritix.tectoysallmodules;

import br.com.brariren.network.AppNetworkFilter;
import br.com.brariren.network.NetworkException;
import br.com.brariren.network.impl.Network;
import br.com.calmeza.network.SPAppNetworkFilter;
import br.com.calmeza.network.SPINetwork;
import br.com.calmeza.network.SPNetworkException;

import java.util.List;
import java.util.Objects;

public final class NetworkServiceImpl implements SPINetwork
{
   public final Network network;
   
   public final NetworkFilterRemover filterRemover;
   
   public NetworkServiceImpl(Network network)
   {
      this.network = network;
      // Built once and reused by all three deleteAppNetworkFilterSP overloads, so deletions and
      // additions go to the same Network.
      this.filterRemover = new NetworkFilterRemover(network);
   }
   
   @Override
   public final void addAppNetworkFilterSP(SPAppNetworkFilter spAppAppNetworkFilter) throws SPNetworkException
   {
      // Reads the field into a local once; the method only reads it.
      Network network = this.network;
      try
      {
         // Fields are copied in the order address, operation type, package address. A null
         // argument throws NullPointerException inside the try, and the catch does not translate
         // it because it catches only NetworkException.
         network.addAppNetworkFilter(
            new AppNetworkFilter(
               spAppAppNetworkFilter.getAddressSP(),
               spAppAppNetworkFilter.getOperationTypeSP(),
               spAppAppNetworkFilter.getPackageAddress()));
      }
      catch (NetworkException networkException)
      {
         // the shared instance is fetched and the message read, but neither is used further
         InstanceHolder.getInstance();
         networkException.getMessage();
         
         // As in the remover, a null message maps as an empty message, to GENERIC_ERROR.
         throw new SPNetworkException(
            NetworkMessageMapper.fromErrorMessage(Objects.toString(networkException.getMessage(), "")));
      }
   }

   @Override
   public final void addSysNetworkBlacklistSP(String param) throws SPNetworkException 
   {
      // A new helper is made per call, so this class keeps no blacklist or whitelist state between
      // calls.
      new SysNetworkBlacklist(this.network).addBlacklist(param);
   }

   @Override
   public final void addSysNetworkWhitelistSP(String param) throws SPNetworkException 
   {
      new SysNetworkWhitelist(this.network).addWhitelist(param);
   }

   @Override
   public final boolean connectToWifiNetwork(String para1, String param2) throws SPNetworkException 
   {
      // The boolean result of connectWifi is returned unchanged.
      return new WifiConnector(this.network).connectWifi(para1, param2);
   }

   @Override
   public final void deleteAllFilterSP() throws SPNetworkException 
   {
      // Clearing every filter goes through its own adapter rather than filterRemover.
      new MatrizNetworkAdapter(this.network).clearAllFilters();
   }

   @Override
   public final void deleteAppNetworkFilterSP(SPAppNetworkFilter spAppAppNetworkFilter) throws SPNetworkException 
   {
      // The remover rebuilds an AppNetworkFilter from the same three fields used by
      // addAppNetworkFilterSP before deleting it.
      this.filterRemover.deleteFilter(spAppAppNetworkFilter);
   }

   @Override
   public final void deleteSysNetworkBlacklistSP(String param)throws SPNetworkException 
   {
      new NetworkBlacklist(this.network).removeFromBlacklist(param);
   }

   @Override
   public final void deleteSysNetworkWhitelistSP(String param) throws SPNetworkException 
   {
      new NetworkWhitelistAdapter(this.network).deleteSysNetworkWhitelist(param);
   }

   @Override
   public final List getAllVisitItemsSP(String user, String password, int offset) throws SPNetworkException 
   {
      // This visit query takes no token; getVisitItemsSP below passes one through to
      // VisitItemFetcher.
      return new VisitFetcher(this.network).fetchVisitItems(user, password, offset);
   }

   @Override
   public final List getAppNetworkFilterSP(String param) throws SPNetworkException 
   {
      return new NetworkFilterReader(this.network).getNetworkFilters(param);
   }

   @Override
   public final List getSysNetworkBlacklistSP() throws SPNetworkException 
   {
      return new SysNetworkBlacklistGetter(this.network).getBlacklist();
   }

   @Override
   public final List getSysNetworkWhitelistSP() throws SPNetworkException 
   {
      return new NetworkWhitelist(this.network).getWhitelist();
   }

   @Override
   public final List getVisitItemsSP(String user, String password, String token, int offset) throws SPNetworkException 
   {
      return new VisitItemFetcher(this.network).fetchVisitItems(user, password, token, offset);
   }

   @Override
   public final void deleteAppNetworkFilterSP(String address) throws SPNetworkException 
   {
      // This overload deletes by address alone. The overload below also passes the package value.
      this.filterRemover.deleteFilterByAddress(address);
   }

   @Override
   public final void deleteAppNetworkFilterSP(String address, long packageAddr) throws SPNetworkException 
   {
      this.filterRemover.deleteFilterByAddressAndPackage(address, packageAddr);
   }

}
