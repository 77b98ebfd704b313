/*
 * Declares an empty final class in this package with no members.
 */
package com.dradenor.hyx.feature.workbench.hyj_app;

public final class JCustInfo$$ExternalSyntheticBackport0 {}
