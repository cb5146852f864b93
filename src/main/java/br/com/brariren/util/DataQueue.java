package br.com.brariren.util;

/**
 * Singly linked FIFO queue with addToTop for pushing onto the front; all methods lock on the
 * instance.
 */
public class DataQueue <T> {

	/**
	 * Both are null when the queue is empty; otherwise tail is the last node.
	 */
	QueueData<T> top, tail;

	private class QueueData <T> {
		
		QueueData<T> next;
		T data;
		
	}

	/// Limpa fila.
	public synchronized void clearData(){
		this.top = null;
		this.tail = null;
	}

	/// Informa se possui dados dentro fila.
	public synchronized boolean hasNext(){
		return (this.top != null);
	}

	/// Adiciona elemento no topo da fila.
	public synchronized void addToTop(T data){
		QueueData<T> tempData = new QueueData<T>();

		tempData.data = data;
		tempData.next = this.top;
		this.top = tempData;

		// Only the first element in an empty queue becomes the tail.
		if (this.tail == null)
			this.tail = tempData;
	}

	/// Adiciona elemento na fila.
	public synchronized void add(T data){
		QueueData<T> tempData = new QueueData<T>();

		tempData.data = data;
		tempData.next = null;

		// With an empty queue the new node is both top and tail; the else branch links it after
		// the current tail.
		if (this.top == null)
			this.top = tempData;

		if (this.tail == null) {
			this.tail = tempData;
		}
		else {
			this.tail.next = tempData;
			this.tail = tempData;
		}
	}

	/// Retira primeiro elemento da fila.
	public synchronized T popFirst(){
		T popData = null;

		if (this.top != null) {
			popData = this.top.data;
			this.top = this.top.next;
		}

		// Resets tail when the last node is removed, so the next add starts a new chain instead of
		// linking onto a node that has been taken off.
		if (this.top == null)
			this.tail = null;
		
		return popData;
	}

}
