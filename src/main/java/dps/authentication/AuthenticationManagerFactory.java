/*
 * Supplies an AuthenticationManager for a given HTTP session.
 */
package dps.authentication;

import javax.servlet.http.HttpSession;

public interface AuthenticationManagerFactory {
	public AuthenticationManager getAuthenticationManager(HttpSession httpSession);
}
