/*
 * Adapts a PAX ICardSle4428 memory card to SPICardSle4428 by forwarding each call to the wrapped
 * card unchanged. Any Sle4428DevException is turned into an SPSle4428Exception by
 * throwSPException, which picks an ESle4428SP constant from the device error code. That exception
 * is thrown through methods whose signatures declare none, so callers still receive it at runtime.
 * On success, arguments and results pass through untouched; the adapter adds no checks on
 * addresses, lengths or arrays.
 */
package br.com.priritix.tectoysallmodules;

import br.com.calmeza.icc.SPICardSle4428;
import br.com.calmeza.icc.SPSle4428Exception;
import br.com.calmeza.icc.enums.ESle4428SP;

import com.pax.dal.exceptions.Sle4428DevException;
import com.pax.dal.memorycard.ICardSle4428;

public final class Sle4428CardAdapter implements SPICardSle4428
{
   /**
    * The wrapped device; every method uses it and nothing here replaces it.
    */
   public final ICardSle4428 card;
   
   public Sle4428CardAdapter(ICardSle4428 card)
   {
      this.card = card;
   }
   
   @Override
   public final void closeSP() 
   {
      try
      {
         card.close();
      } 
      catch (Sle4428DevException e) {
        // Always throws, so a device error never returns silently from close.
        throwSPException(e);
      }
   }

   @Override
   public final void editPinCounterSP(byte pinCounter)
   {
      try 
      {
         card.editPinCounter(pinCounter);
      } 
      catch (Sle4428DevException e) {
        throwSPException(e);
      }
   }

   @Override
   public final void editPinSP(byte[] pin) 
   {
      try 
      {
         card.editPin(pin);
      } 
      catch (Sle4428DevException e) {
        throwSPException(e);
      }
   }

   @Override
   public final byte[] iccInitSP() 
   {
      try
      {
         return card.iccInit();
      } 
      catch (Sle4428DevException e) {
         throwSPException(e);
         // Never reached, because throwSPException always throws. The compiler needs it since a
         // void call does not end the path.
         return null; 
      }
   }

   @Override
   public final void openSP() 
   {
      try 
      {
         card.open();
      } 
      catch (Sle4428DevException e) {
        throwSPException(e);
      }
   }

   @Override
   public final byte readPinCounterSP() 
   {
      try 
      {
         return card.readPinCounter();
      } 
      catch (Sle4428DevException e) {
         throwSPException(e);
         // Unreachable for the same reason; 0 only satisfies the byte return type.
         return 0; 
      }
   }

   @Override
   public final byte[] readWithPBSP(short addr, short length) 
   {
      try 
      {
         return card.readWithPB(addr, length);
      } 
      catch (Sle4428DevException e) {
         throwSPException(e);
         // Unreachable; throwSPException has already thrown by this point.
         return null; 
      }
   }

   @Override
   public final byte[] readWithoutPBSP(short addr, short length) 
   {
      try 
      {
         return card.readWithoutPB(addr, length);
      } 
      catch (Sle4428DevException e) {
         throwSPException(e);
         // Unreachable, as in readWithPBSP.
         return null; 
      }
   }

   @Override
   public final byte[] resetSP() 
   {
      try 
      {
         return card.reset();
      } 
      catch (Sle4428DevException e) {
         throwSPException(e);
         // Unreachable; reset data is returned only on success.
         return null; 
      }
   }

   @Override
   public final void setPBSP(short addr, short length, byte[] value) 
   {
      try 
      {
         card.setPB(addr, length, value);
      } 
      catch (Sle4428DevException e) {
        throwSPException(e);
      }
   }

   @Override
   public final void verifyPinSP(byte[] pin) 
   {
      try 
      {
         card.verifyPin(pin);
      } 
      catch (Sle4428DevException e) {
        throwSPException(e);
      }
   }

   @Override
   public final void writeWithPBSP(short addr, short length, byte[] value) 
   {
      try 
      {
         card.writeWithPB(addr, length, value);
      } 
      catch (Sle4428DevException e) {
        throwSPException(e);
      }
   }

   @Override
   public final void writeWithoutPBSP(short addr, short length, byte[] value) 
   {
      try 
      {
         card.writeWithoutPB(addr, length, value);
      } 
      catch (Sle4428DevException e) {
        throwSPException(e);
      }
   }
   
   /**
    * Maps getErrCode to an enum constant and always throws, never returning normally. For example,
    * code 5 becomes SLE4428_PSC_ERR and code 102 becomes DISABLED_ERR. Any code without a case,
    * such as 9 or 101, falls to GENERIC_ERROR.
    */
   public static void throwSPException(Sle4428DevException sle4428DevException)
   {
      ESle4428SP sle4428ExceptionError;
      int errorCode = sle4428DevException.getErrCode();
      
      switch (errorCode)
      {
         // The cases are not in numeric order, but each code is distinct, so the order does not
         // change the result.
         case 10: 
         {
            sle4428ExceptionError = ESle4428SP.SLE4428_SLOT_ERR;
            break;
         }
         case 1: 
         {
            sle4428ExceptionError = ESle4428SP.SLE4428_CARD_TYPE_ERR;
            break;
         }
         case 2: 
         {
            sle4428ExceptionError = ESle4428SP.SLE4428_CARD_LOCKED_ERR;
            break;
         }
         case 3: 
         {
            sle4428ExceptionError = ESle4428SP.SLE4428_VCC_ERR;
            break;
         }
         case 4: 
         {
            sle4428ExceptionError = ESle4428SP.SLE4428_CARD_NO_EXIST;
            break;
         }
         case 5: 
         {
            sle4428ExceptionError = ESle4428SP.SLE4428_PSC_ERR;
            break;
         }
         case 6: 
         {
            sle4428ExceptionError = ESle4428SP.SLE4428_RDWR_ERR;
            break;
         }
         case 7: 
         {
            sle4428ExceptionError = ESle4428SP.SLE4428_ADDR_RDWR_ERR;
            break;
         }
         case 8: 
         {
            sle4428ExceptionError = ESle4428SP.SLE4428_LEN_RDWR_ERR;
            break;
         }
         case 102: 
         {
            sle4428ExceptionError = ESle4428SP.DISABLED_ERR;
            break;
         }
         case 98: 
         {
            sle4428ExceptionError = ESle4428SP.INVALID_PARAMETER;
            break;
         }
         case 99:
         {
            sle4428ExceptionError = ESle4428SP.CONN_ERR;
            break;
         }
         case 100: 
         {
            sle4428ExceptionError = ESle4428SP.METHOD_UNAVAILABLE;
            break;
         }
         // This also catches codes 0 and any negative codes.
         default:
         {
            sle4428ExceptionError = ESle4428SP.GENERIC_ERROR;
            break;
         }
      }
      
      // thrown without being declared, since the interface methods declare no exceptions
      throw sneakyThrow(new SPSle4428Exception(sle4428ExceptionError));
      
   }
   
   /**
    * At the call site T is inferred as RuntimeException, so the compiler asks for no throws
    * clause. Because the cast is erased at runtime, the checked SPSle4428Exception is thrown as it
    * is.
    */
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T
   {
      // The RuntimeException return type lets callers write throw sneakyThrow(...), but no value
      // is ever returned.
      throw (T) throwable;
   }
}
