/*
 * Wraps a bounded ArrayBlockingQueue that passes objects between producer and consumer threads.
 * Set and Get block until there is room or an item, while Offer returns false at once when the
 * queue is full. Each method prints and swallows its exceptions, so an interrupted Get returns
 * null.
 */
package br.com.alnevan.print;

import java.util.concurrent.ArrayBlockingQueue;

public class BufferFila {

	private ArrayBlockingQueue<Object> buffer;
	private Integer qtdThreadsUsingBuffer;
	
	public BufferFila(Integer tamanhoBuffer){
		buffer = new ArrayBlockingQueue<Object>(tamanhoBuffer);
	}
	
	public BufferFila(Integer tamanhoBuffer, Integer qtdThreads){
		buffer = new ArrayBlockingQueue<Object>(tamanhoBuffer);
		qtdThreadsUsingBuffer = qtdThreads;
	}
	
	public void Set(Object value) {
		try {
			buffer.put(value);
		} catch (Exception ex) {			
			ex.printStackTrace();		
		}
	}
	
	/**
	 * Needs the two-argument constructor, and waits while fewer free slots than
	 * qtdThreadsUsingBuffer remain.
	 */
	public void SafeSet(Object value) {
		try {
			while (buffer.remainingCapacity() - qtdThreadsUsingBuffer < 0)
				Thread.sleep(1);
			buffer.put(value);
		} catch (Exception ex) {			
			ex.printStackTrace();		
		}
	}
	
	public Object Get() {
		Object retorno=null;
		try {
			retorno = buffer.take();
		} catch (Exception ex) {			
			ex.printStackTrace();					
		}		
		return retorno;
	}
	
	public Boolean Offer(Object value){
		Boolean retorno = false;
		try {
			 retorno = buffer.offer(value);
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return retorno;
	}

}
