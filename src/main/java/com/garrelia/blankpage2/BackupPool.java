package com.garrelia.blankpage2;

import java.util.LinkedList;

/** Keeps the newest maxDepth backups */
public class BackupPool {
	protected LinkedList<Object> m_items = new LinkedList<Object>();
	protected int m_maxDepth;

	public BackupPool(int maxDepth) {
		m_maxDepth = maxDepth;
	}

	public void Push(Object item) {
		m_items.addFirst(item);
		if (m_items.size() > m_maxDepth)
			m_items.removeLast();
	}

	/** Returns the newest backup, or null when the pool is empty */
	public Object Pop() {
		return m_items.poll();
	}

	public void Clear() {
		m_items.clear();
	}
}
