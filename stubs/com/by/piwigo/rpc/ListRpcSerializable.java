package com.by.piwigo.rpc;

import java.util.ArrayList;

/**
 * Stand-in for the outside RPC library's ListRpcSerializable: a serializable list of T.
 */
public class ListRpcSerializable<T> extends ArrayList<T> {

	private static final long serialVersionUID = 1L;
}
