/*
 * Receives one login outcome from the Facebook and Google helpers.
 */
package alralor.helper;

public interface LoginListener {
    void onLoginResult(boolean succeed, String openId, String token, String data, String errorMsg);
}
