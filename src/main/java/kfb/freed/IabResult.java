package kfb.freed;

/**
 * Represents the result of an in-app billing operation.
 * A result is composed of a response code (an integer) and possibly a
 * message (String). You can get those by calling
 * {@link #getResponse} () and {@link #getMessage()}, respectively. You
 * can also inquire whether a result is a success or a failure by
 * calling {@link #isSuccess()} and {@link #isFailure()}.

 */
public class IabResult
{
    int mResponse;
    String mMessage;

    /**
     * A null or blank message is replaced by the description of the response code alone. Otherwise
     * that description is appended, as in "msg (response: desc)".
     */
    public IabResult(int response, String message)
    {
        mResponse = response;
        if (message == null || message.trim().length() == 0)
        {
            mMessage = IabHelper.getResponseDesc(response);
        } else
        {
            mMessage = message + " (response: " + IabHelper.getResponseDesc(response) + ")";
        }
    }

    public int getResponse()
    {
        return mResponse;
    }

    public String getMessage()
    {
        return mMessage;
    }

    /**
     * Only code 0 counts as success; every other code, negative ones included, is a failure.
     */
    public boolean isSuccess()
    {
        return mResponse == 0;
    }

    public boolean isFailure()
    {
        return !isSuccess();
    }

    public String toString()
    {
        return "IabResult: " + getMessage();
    }
}
