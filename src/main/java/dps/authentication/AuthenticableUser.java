/*
 * Declares what a user must offer: a username, a credential check and a permission check.
 */
package dps.authentication;

public interface AuthenticableUser {
	public String getUsername();
	public Boolean checkCredentials(String username,String password);
	public Boolean isAuthorized(String permission);
}
