/*
 * Declares storage for LoginData records: create one from a key, token and user, update it, and
 * fetch it by key.
 */
package dps.authentication;

public interface LoginDataProvider {
	public LoginData addToken(String key,String token,AuthenticableUser user);
	public void UpdateLoginData(LoginData loginData);
	public LoginData getLoginData(String key);
}
