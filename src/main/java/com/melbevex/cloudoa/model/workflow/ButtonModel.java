/*
 * Holds the set of bottom action buttons for a workflow screen as seven pairs of a boolean flag
 * and a title string: back, temporary storage, submit, termination, finish, recall and read. Each
 * field has only a plain getter and setter, so callers fill the model and read it back one field
 * at a time. Nothing here links a flag to its title or checks either value.
 */
package com.melbevex.cloudoa.model.workflow;

public class ButtonModel {

    /**
     * Booleans start false and titles start null, so a button whose setters never run reads as off
     * with no title.
     */
    private boolean backState;
    private String backTitle;

    /**
     * The names in this pair differ (temporaryStorageState against temporaryTitle), so the bean
     * properties carry those two names; any code or mapping that reads them by name must use them
     * as they stand.
     */
    private boolean temporaryStorageState;
    private String temporaryTitle;

    private boolean submitState;
    /**
     * Its accessors are getSubmitButtonTitle and setSubmitButtonTitle, so the bean property is
     * submitButtonTitle, unlike the other titles, which end in Title with no Button.
     */
    private String submitButtonTitle;

    private boolean terminationState;
    private String terminationTitle;

    private boolean finishState;
    private String finishTitle;

    private boolean recallState;
    private String recallTitle;
    private boolean readState;
    private String readTitle;

    /**
     * Boolean flags use is-prefixed getters, so bean tools see this property as readState.
     */
    public boolean isReadState() {
        return readState;
    }

    public void setReadState(boolean readState) {
        this.readState = readState;
    }

    public String getReadTitle() {
        return readTitle;
    }

    public void setReadTitle(String readTitle) {
        this.readTitle = readTitle;
    }

    public String getBackTitle() {
        return backTitle;
    }

    public void setBackTitle(String backTitle) {
        this.backTitle = backTitle;
    }

    public String getTemporaryTitle() {
        return temporaryTitle;
    }

    public void setTemporaryTitle(String temporaryTitle) {
        this.temporaryTitle = temporaryTitle;
    }

    public String getTerminationTitle() {
        return terminationTitle;
    }

    public void setTerminationTitle(String terminationTitle) {
        this.terminationTitle = terminationTitle;
    }

    public String getFinishTitle() {
        return finishTitle;
    }

    public void setFinishTitle(String finishTitle) {
        this.finishTitle = finishTitle;
    }

    public String getRecallTitle() {
        return recallTitle;
    }

    public void setRecallTitle(String recallTitle) {
        this.recallTitle = recallTitle;
    }

    public boolean isRecallState() {
        return recallState;
    }

    public void setRecallState(boolean recallState) {
        this.recallState = recallState;
    }

    public boolean isFinishState() {
        return finishState;
    }

    public void setFinishState(boolean finishState) {
        this.finishState = finishState;
    }

    public boolean isBackState() {
        return backState;
    }

    public void setBackState(boolean backState) {
        this.backState = backState;
    }

    public boolean isTemporaryStorageState() {
        return temporaryStorageState;
    }

    public void setTemporaryStorageState(boolean temporaryStorageState) {
        this.temporaryStorageState = temporaryStorageState;
    }

    public boolean isSubmitState() {
        return submitState;
    }

    public void setSubmitState(boolean submitState) {
        this.submitState = submitState;
    }

    public boolean isTerminationState() {
        return terminationState;
    }

    public void setTerminationState(boolean terminationState) {
        this.terminationState = terminationState;
    }

    public String getSubmitButtonTitle() {
        return submitButtonTitle;
    }

    public void setSubmitButtonTitle(String submitButtonTitle) {
        this.submitButtonTitle = submitButtonTitle;
    }
}
