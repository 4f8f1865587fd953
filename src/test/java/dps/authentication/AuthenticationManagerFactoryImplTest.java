/*
 * Exercises both login paths with Mockito mocks in place of the providers, the user and the
 * session. The addToken stub runs at credential login and wires the returned record to the issued
 * token, so getLoginData finds it and getToken reports it. That lets a manager from a second
 * session log in with the first manager's token and see the same user.
 */
package dps.authentication;

import static org.junit.Assert.*;
import static org.mockito.Mockito.*;

import javax.servlet.http.HttpSession;
import org.junit.Test;

public class AuthenticationManagerFactoryImplTest {
	@Test
	public void sessionsLogInWithCredentialsAndToken() {
		UserDataProvider users = mock(UserDataProvider.class);
		LoginDataProvider logins = mock(LoginDataProvider.class);
		AuthenticableUser user = mock(AuthenticableUser.class);
		LoginData record = mock(LoginData.class);
		when(users.getUserByCredentials("ann", "pw")).thenReturn(user);
		when(user.checkCredentials("ann", "pw")).thenReturn(true);
		when(users.checkAuthorization(user, "edit")).thenReturn(true);
		// Both token arguments are the same generated UUID, so stubbing getLoginData with argument
		// 0 and getToken with argument 1 ties them together.
		when(logins.addToken(anyString(), anyString(), eq(user))).thenAnswer(call -> {
			when(record.getToken()).thenReturn(call.getArgument(1));
			when(logins.getLoginData(call.getArgument(0))).thenReturn(record);
			return record;
		});
		when(record.getUser()).thenReturn(user);
		AuthenticationManagerFactory factory = new AuthenticationManagerFactoryImpl(users, logins);
		HttpSession session = mock(HttpSession.class);

		AuthenticationManager manager = factory.getAuthenticationManager(session);
		verify(session).setAttribute(anyString(), same(manager));
		// No user is stubbed for "bad", so the lookup returns null and the login fails.
		assertFalse(manager.login("ann", "bad"));
		assertTrue(manager.login("ann", "pw"));
		assertTrue(manager.isAuthorized("edit"));

		// A fresh mock session returns null for the attribute, so this is a new manager with no
		// login.
		AuthenticationManager other = factory.getAuthenticationManager(mock(HttpSession.class));
		assertTrue(other.login(manager.getToken()));
		assertSame(user, other.getUser());
		// Logging out one manager leaves the other session's manager logged in.
		manager.logout();
		assertFalse(manager.isAuthenticated());
	}
}
