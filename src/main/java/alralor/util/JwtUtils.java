/*
 * Decodes the payload of the JWT stored in SpStore into an AccountInfo. parsePassport fetches the
 * token, getJwtSegment picks one dot-separated part, and decodeBase64Url turns that part from
 * URL-safe Base64 into UTF-8 JSON. Claims are copied only when present. Any failure stops the
 * copying, but the object is still returned with whatever was set so far.
 */
package alralor.util;

import android.text.TextUtils;
import android.util.Base64;

import java.io.UnsupportedEncodingException;

import org.json.JSONObject;

import account.AccountInfo;

public class JwtUtils {
    /**
     * 获取JWT中的payload或者header
     */
    private static String getJwtSegment(String jwt, int nIndex) throws Exception {
        String strSeg = "";

        try {
            strSeg = jwt.split("\\.")[nIndex];
            return decodeBase64Url(strSeg);

        } catch (UnsupportedEncodingException e) {
            return "";
        }
    }


    private static String decodeBase64Url(String strSeg) throws UnsupportedEncodingException {
        // URL_SAFE decodes the '-' and '_' alphabet that JWT segments use. Malformed input throws
        // IllegalArgumentException.
        byte[] bi = Base64.decode(strSeg, Base64.URL_SAFE);
        return new String(bi, "UTF-8");
    }

    /**
     * 解析通行证
     *
     * @return account info data
     */
    public static AccountInfo parsePassport() {
        AccountInfo accountInfo = new AccountInfo();
        try {
            // An empty token splits into a single segment, so asking for segment 1 throws. The
            // AccountInfo is then returned with no fields set, not even jwt.
            String jwt = (String) SpStore.get("jwt", "");
            Logger.debug("AlraLor PnJwtUtil", "jwt: " + (TextUtils.isEmpty(jwt) ? "empty" : "***"));
            JSONObject jwtJson = new JSONObject(getJwtSegment(jwt, 1));
            // The decoded payload is printed only when Logger.verboseEnabled is set.
            Logger.infoVerbose("AlraLor PnJwtUtil", "jwt passport json: " + jwtJson.toString());

            // Set only after the payload has parsed as JSON.
            accountInfo.setJwt(jwt);
            if (jwtJson.has("uid")) {
                accountInfo.setUid(jwtJson.getString("uid"));
            }
            if (jwtJson.has("iat")) {
                accountInfo.setIat(jwtJson.getString("iat"));
            }
            if (jwtJson.has("guid")) {
                accountInfo.setGuid(jwtJson.getString("guid"));
            }
            if (jwtJson.has("appid")) {
                accountInfo.setAppId(jwtJson.getString("appid"));
            }
            if (jwtJson.has("exp")) {
                accountInfo.setExp(jwtJson.getString("exp"));
            }
            if (jwtJson.has("vfp")) {
                accountInfo.setVfp(jwtJson.getString("vfp"));
            }
            if (jwtJson.has("identifier")) {
                accountInfo.setIdentifier(jwtJson.getString("identifier"));
            }
            if (jwtJson.has("provider")) {
                accountInfo.setProvider(jwtJson.getString("provider"));
            }
            if (jwtJson.has("tapdbid")) {
                accountInfo.setTapdbId(jwtJson.getString("tapdbid"));
            }
            if (jwtJson.has("age")) {
                // getInt is tried first, then the string form through Integer.parseInt. If both
                // fail, or the string is empty, the age is set to 0.
                int age = 0;
                try {
                    age = jwtJson.getInt("age");
                } catch (Exception e) {
                    try {
                        String ageStr = jwtJson.getString("age");
                        if (!TextUtils.isEmpty(ageStr)) {
                            age = Integer.parseInt(ageStr);
                        }
                    } catch (Exception e1) {
                        e1.printStackTrace();
                    }
                }
                accountInfo.setAge(age);
            }
            if (jwtJson.has("guest")) {
                try {
                    // guest is stored as an int. When getInt fails, a boolean claim maps true to 1
                    // and false to 0.
                    accountInfo.setGuest(jwtJson.getInt("guest"));
                } catch (Exception e) {
                    Logger.debug("AlraLor PnJwtUtil", "int类型解析guest发生类型异常,boolean类型解析");
                    if (jwtJson.getBoolean("guest")) {
                        Logger.debug("AlraLor PnJwtUtil", "guest: 1");
                        accountInfo.setGuest(1);
                    } else {
                        accountInfo.setGuest(0);
                        Logger.debug("AlraLor PnJwtUtil", "guest: 0");
                    }
                }
            }

            if (jwtJson.has("idmd5")) {
                accountInfo.setIdmd5(jwtJson.getString("idmd5"));
            }

        } catch (Exception e) {
            Logger.error("AlraLor PnJwtUtil", "解析JWT异常！");
            e.printStackTrace();
        }

        return accountInfo;
    }
}
