/*
 * Makes the beep sound by calling the bridge's buzzer. Any failure, including a non-zero buzzer
 * result, becomes a GediException with Ret.AUDIO_ERROR.
 */
package gedi;

import br.com.alvonia.Logger;
import repackage.br.com.alvonia.easylayer.utils.Ret;
import br.com.alvonia.gedi.exceptions.GediException;
import br.com.alvonia.gedi.AudioBase;

public class AudioImpl extends AudioBase
{
  private static final Logger log = Logger.getLogger(AudioImpl.class.getName());
  private GediBridge bridge;

  AudioImpl(GediBridge bridge)
  {
    this.bridge = bridge;
  }

  @Override
  public void Beep() throws GediException
  {
    try
    {
      int ret;

      if ((ret = bridge.buzz()) != 0)
      {
        throw new GediException(Ret.AUDIO_ERROR, "[Beep] buzzer ret=" + ret);
      }
    }
    catch (Exception e)
    {
      e.printStackTrace();
      // The GediException thrown above for a non-zero result is caught here as well. The caller
      // therefore gets "[Beep] error." with the ret text in the cause.
      throw new GediException(Ret.AUDIO_ERROR, "[Beep] error.", e);
    }
  }

}
