package card;

import java.lang.reflect.*;
import javax.microedition.jcrmi.RemoteRef;

/** Stands in for the card end of Java Card RMI: calls the methods of an object in this process. */
public class Applet implements RemoteRef {
	private final Object applet;

	public Applet(Object applet) { this.applet = applet; }

	public Object invoke(String method, Object[] params) throws Exception {
		for (Method m : applet.getClass().getMethods()) if (m.getName().equals(method)) try { return m.invoke(applet, params); } catch (InvocationTargetException e) { throw (Exception) e.getCause(); }
		throw new NoSuchMethodException(method);
	}

	public boolean remoteEquals(RemoteRef obj) { return obj instanceof Applet && ((Applet) obj).applet == applet; }

	public int remoteHashCode() { return System.identityHashCode(applet); }
}
