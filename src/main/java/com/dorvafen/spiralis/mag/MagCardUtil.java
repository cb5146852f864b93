/*
 * Checks swiped track strings for a plausible layout and cuts the card number out of a track.
 * cardTrackValid returns 0 for a pass and -1 otherwise; getCardNo returns the number or "" when no
 * rule matches.
 */
package com.dorvafen.spiralis.mag;

public class MagCardUtil {
    /**
     * Track 2 must be 24 to 37 bytes of digits or the separators '=', 'd', 'D', with its last
     * separator at index 13 to 19, and track 3 may not exceed 104 bytes. For example, 16 digits
     * followed by '=' puts the separator at 16 and passes.
     */
    public static int cardTrackValid(String[] tracks) {
        byte[] track2 = tracks[1].getBytes();
        byte[] track3 = tracks[2].getBytes();
        int ret = -1;
        int divisionIndex = 0;

        if (track2.length > 37 || track2.length < 24) {
            return ret;
        }

        if (track3.length > 104) {
            return ret;
        }

        if (track2.length > 0) {
            for (int i = 0; i < track2.length; i++) {
                if ((track2[i] < 48 || track2[i] > 57) && track2[i] != '=' && track2[i] != 'd' && track2[i] != 'D') {
                    return ret;
                }
                if (track2[i] == '=' || track2[i] == 'd' || track2[i] == 'D') {
                    // No break, so a later separator overrides an earlier one.
                    divisionIndex = i;
                }
            }
            if (divisionIndex >= 13 && divisionIndex <= 19) {
                ret = 0;
            }
        } else if (track3.length > 0) {
            // the first two bytes of track 3 are skipped when looking for the separator
            for (int i = 2; i < track3.length; i++) {
                if (track3[i] == '=' || track3[i] == 'd' || track3[i] == 'D') {
                    divisionIndex = i - 2;
                    break;
                }
            }
            if (divisionIndex >= 13 && divisionIndex <= 19) {
                ret = 0;
            }
        } else {
            ret = 0;
        }
        return ret;
    }

    /**
     * Flag 2 takes the bytes before the first '=' or 'D' (not 'd'), which must fall at index 13 to
     * 19. Flag 3 needs the separator at 15 to 21 and drops the first two bytes. Any other flag, or
     * an empty track, gives "".
     */
    public static String getCardNo(String track1, int flag) {
        String cardNo = "";

        if (track1.length() > 0) {
            byte[] track = track1.getBytes();
            if (flag == 2) {
                int count = 0;
                while (true) {
                    if (track[count] == '=' || track[count] == 'D') {
                        break;
                    }

                    // Scanning stops after 20 positions, so a separator further out gives "".
                    if (++count > 19) {
                        return "";
                    }
                }

                if (count < 13 || count > 19) {
                    return "";
                }

                byte[] buff = new byte[count];
                System.arraycopy(track, 0, buff, 0, count);
                cardNo = new String(buff);
            } else if (flag == 3) {
                byte[] buff;
                int count = 0;
                while (true) {
                    if (track[count] == '=' || track[count] == 'D') {
                        break;
                    }
                    if (++count > 21) {
                        return "";
                    }
                }
                if (count < 15 || count > 21) {
                    return "";
                }
                // For example, a separator at index 18 copies bytes 2 to 17, a 16-character
                // number.
                buff = new byte[count - 2];
                System.arraycopy(track, 2, buff, 0, count - 2);
                cardNo = new String(buff);
            }
        }
        return cardNo;
    }

}
