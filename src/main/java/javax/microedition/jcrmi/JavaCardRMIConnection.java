/*
 * Connection that returns an initial remote reference and runs PIN operations. Each operation
 * takes a verification policy and returns a short result.
 */
package javax.microedition.jcrmi;

import java.rmi.Remote;
import java.rmi.RemoteException;

import javax.microedition.io.Connection;

public interface JavaCardRMIConnection extends Connection {
	/**
	 * Negative result value named for a cancelled PIN entry.
	 */
	public static final short PINENTRY_CANCELLED = -1;

	public Remote getInitialReference();

	public short changePin(int verificationPolicy) throws RemoteException;
	public short disablePin(int verificationPolicy) throws RemoteException;
	public short enablePin(int verificationPolicy) throws RemoteException;
	public short enterPin(int verificationPolicy) throws RemoteException;
	public short unblockPin(int verificationPolicy, int unblockingPolicy) throws RemoteException;
}
