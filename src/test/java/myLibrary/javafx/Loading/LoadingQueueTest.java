/*
 * Exercises LoadingQueue with tasks whose names set their behaviour: each posts its name as a
 * message, "fail" throws, and "slow" cancels the queue and then sleeps. A last test checks the
 * range of MyUtil.getNum.
 */
package myLibrary.javafx.Loading;

import static org.junit.Assert.*;

import java.util.*;
import javafx.application.Platform;
import javafx.concurrent.Task;
import mylibrary.util.MyUtil;
import org.junit.Test;

public class LoadingQueueTest {

	static {
		// Starts the JavaFX toolkit once, so the Platform.runLater calls below have a thread to
		// run on.
		Platform.startup(() -> {});
	}

	List<String> log = new Vector<>();
	LoadingQueue queue;

	Task<Void> task(String name) {
		return new Task<>() {
			protected Void call() throws Exception {
				updateMessage(name);
				if (name.equals("fail")) throw new Exception();
				if (name.equals("slow")) try {
					// The test expects that cancelling the queue from the FX thread interrupts
					// this sleep, which the catch block then logs.
					Platform.runLater(queue::cancel);
					Thread.sleep(9000);
				} catch (InterruptedException e) {
					log.add("interrupted");
				}
				return null;
			}
		};
	}

	boolean run() {
		// Calls start on the FX thread and blocks until that call returns.
		java.util.concurrent.CompletableFuture.runAsync(queue::start, Platform::runLater).join();
		return queue.waitFor();
	}

	@Test
	public void runsInOrder() {
		queue = new LoadingQueue(task("a"), task("b"), task("c"));
		var progress = queue.progressProperty();
		queue.messageProperty().addListener((obs, old, message) -> log.add(message));
		assertTrue(run());
		assertEquals(List.of("a", "b", "c"), log);
		assertEquals(1, progress.get(), 0);
	}

	@Test
	public void failureStopsUntilStart() {
		queue = new LoadingQueue(task("fail"), task("b"));
		assertFalse(run());
		assertEquals(1, queue.size());
		assertTrue(run());
		assertTrue(queue.isEmpty());
	}

	@Test
	public void cancelStops() throws Exception {
		queue = new LoadingQueue(task("slow"), task("b"));
		assertFalse(run());
		// Gives the interrupted task time to reach its catch block and log.
		Thread.sleep(500);
		assertEquals(List.of("interrupted"), log);
		assertEquals(1, queue.size());
	}

	@Test
	public void numberFrom10To20() {
		var seen = new TreeSet<Integer>();
		for (int i = 0; i < 999; i++) seen.add(new MyUtil().getNum());
		assertEquals("[10, 11, 12, 13, 14, 15, 16, 17, 18, 19, 20]", seen.toString());
	}
}
