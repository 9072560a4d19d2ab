/*
 * DEFAULT is the only constant, so this enum offers a single client kind.
 */
package ixtetec;

/**
 * The kind of client ClientFactory creates.
 */
public enum ClientType {
    DEFAULT
}
