/*
 * Concrete launch page that keeps every inherited default unchanged.
 */
package app.game;

import act.StartActTemplate;

public class StartAct extends StartActTemplate {
}
