/*
 * Runnable that, when run, passes its stored ClientManager and int code to the static
 * ClientManager.handleCode.
 */
package api.manager;

public final class OwnerRunnable implements Runnable {
	  public final int code;
	  public final ClientManager client;
	  public OwnerRunnable(ClientManager client, int code) {
	    this.client = client;
	    this.code = code;
	  }
	  
	  @Override
	  public final void run() {
		  ClientManager.handleCode(client, code);
	  }
	}
