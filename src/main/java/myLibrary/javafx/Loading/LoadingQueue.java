/*
 * Holds JavaFX workers in a blocking queue and hands the queue to a LoadingService, whose running
 * and state properties report the outcome; message and progress come from that service. Callers
 * start it, then may block in waitFor until running turns false, which returns whether the final
 * state is SUCCEEDED.
 */
package myLibrary.javafx.Loading;

import java.util.Arrays;
import java.util.concurrent.LinkedBlockingQueue;

import javafx.beans.property.ReadOnlyBooleanProperty;
import javafx.beans.property.ReadOnlyDoubleProperty;
import javafx.beans.property.ReadOnlyObjectProperty;
import javafx.beans.property.ReadOnlyStringProperty;
import javafx.concurrent.Worker;

public class LoadingQueue extends LinkedBlockingQueue<Worker> {

	final LoadingService main = new LoadingService(this);
	/**
	 * Held as fields so waitFor and isSucceeded read the service's live values.
	 */
	final ReadOnlyBooleanProperty running = main.runningProperty();
	final ReadOnlyObjectProperty<Worker.State> state = main.stateProperty();

	public LoadingQueue(Worker... workers) {
		super(Arrays.asList(workers));
		// wake threads blocked in waitFor once the service stops running
		main.runningProperty().addListener((obs, wasRunning, isRunning) -> {
			if (!isRunning) {
				synchronized (this) {
					notifyAll();
				}
			}
		});
	}
	
	public ReadOnlyStringProperty messageProperty() {
		return main.messageProperty();
	}
	
	public ReadOnlyDoubleProperty progressProperty() {
		return main.progressProperty();
	}
	
	public boolean waitFor() {
		return waitFor(0);
	}
	
	/**
	 * A timeout of 0 waits until notified; a positive timeout only sets how often running is
	 * rechecked, because the loop keeps waiting while it is true, and interrupts are ignored.
	 */
	public synchronized boolean waitFor(long timeout) {
		while(running.get()) {
			try {
				wait(timeout);
			}
			catch (InterruptedException e) {
			}
		}
		return isSucceeded();
	}
	
	public boolean isSucceeded() {
		return state.get() == Worker.State.SUCCEEDED;
	}

	public void start() {
		main.restart();
	}
	
	public void cancel() {
		main.cancel();
	}
}
