/*
 * Runs tasks polled from a LoadingQueue one after another, passing on their messages and reporting
 * finished tasks as progress.
 */
package myLibrary.javafx.Loading;

import javafx.concurrent.Service;
import javafx.concurrent.Task;

public class LoadingService extends Service<Void> {

	final LoadingQueue queue;

	public LoadingService(LoadingQueue queue) {
		this.queue = queue;
	}

	@Override
	protected Task<Void> createTask() {
		return new Task<Void>() {
			protected Void call() throws Exception {
				int done = 0;
				Task<?> task;
				while (!isCancelled() && (task = (Task<?>) queue.poll()) != null) {
					task.messageProperty().addListener((obs, old, message) -> updateMessage(message));
					task.run();
					task.get();
					// The total is finished plus still queued: with three tasks, after the first
					// one finishes this reports 1 of 3.
					updateProgress(++done, done + queue.size());
				}
				return null;
			}
		};
	}
}
