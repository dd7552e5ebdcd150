/*
 * Concrete game page that keeps every inherited default unchanged.
 */
package app.game;

import act.GameActTemplate;

public class GameAct extends GameActTemplate {
}
