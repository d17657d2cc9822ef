package com.elmerel.configurator.exceptions;

/** 
 * <p>
 * Base runtime exception for configurator errors.
 * </p>
 */


public abstract class ConfiguratorException extends RuntimeException {

	/**
     * Constructor for ConfiguratorException.
     */
    public ConfiguratorException(String msg) {
		// Unchecked, so callers need not declare it; only its concrete subclasses can be thrown.
		super(msg);
	}

}
