/*
 * Declares how a caller logs in with a username and password or with a token, reads the current
 * user and token, logs out, and checks whether the session is authenticated and allowed an action.
 */
package dps.authentication;

public interface AuthenticationManager {
	public Boolean login(String username,String password);
	public Boolean login(String token);
	
	public AuthenticableUser getUser();
	public String getToken();

	public void logout();
	public Boolean isAuthenticated();	
	public Boolean isAuthorized(String action);
}
