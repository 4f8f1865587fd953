/*
 * Describes one login as a changeable record: a lookup key, its token, the user, and separate
 * times for the login and for the token's issue.
 */
package dps.authentication;

import java.util.Date;

public interface LoginData {
	public String getKey();
	public void setKey(String key);
	
	public String getToken();
	public void setToken(String token);
	
	public AuthenticableUser getUser();
	public void setUser(AuthenticableUser user);
	
	public Date getLoginTime();
	public void setLoginTime(Date date);
	
	public Date getTokenIssueTime();
	public void setTokenIssueTime(Date date);
}
