/*
 * Declares where users come from, found by credentials, and how a user's right to an action is
 * checked.
 */
package dps.authentication;

public interface UserDataProvider {
	public AuthenticableUser getUserByCredentials(String username,String password);		
	public Boolean checkAuthorization(AuthenticableUser user, String action);
}
